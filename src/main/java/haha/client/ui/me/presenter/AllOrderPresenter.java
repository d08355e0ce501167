/*
 * Starts payment requests for three order kinds, the site, YuQiu and PeiXun variants, and each
 * kind can be paid in two ways. The WXZFB form takes a channel and yields a Charge; the YE form
 * yields a Message. Each request goes through mPayApi on the injected RetrofitHelper, is composed
 * with rxSchedulerHelper and registered through addSubscribe. Its result is handed unchanged to
 * the view method with the same name. The presenter talks to RxPresenter's mView, so a view must
 * be set before any method is called.
 */
package haha.client.ui.me.presenter;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.Charge;
import haha.client.bean.MainShareBean;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.Message;
import haha.client.ui.me.constance.AllOrderContract;
import haha.client.util.RxUtil;

import javax.inject.Inject;

public class AllOrderPresenter extends RxPresenter<AllOrderContract.View> implements AllOrderContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AllOrderPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void WXZFBPay(String paymentable_id, String channel, String coupon_id) {
        // mView is cast to Activity when the subscriber is built, so the view must be an Activity.
        // No onError is overridden, so on failure only ErrorHandlerSubscriber's own handling runs
        // and the view gets no callback.
        addSubscribe(mRetrofitHelper.mPayApi.setSiteWXZFBPay(paymentable_id, channel, coupon_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {
                        // The Charge is forwarded without a null check.
                        mView.WXZFBPay(charge);
                    }
                }));
    }

    @Override
    public void YEPay(String paymentable_id, String coupon_id) {
        // The YE form sends no channel, only the order id and coupon, and yields a Message instead
        // of a Charge.
        addSubscribe(mRetrofitHelper.mPayApi.setSiteYEPay(paymentable_id, coupon_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message message) {
                        mView.YEPay(message);
                    }

                }));
    }

    @Override
    public void YuQiuWXZFBPay(String paymentable_id, String channel, String coupon_id) {
        // Same shape as WXZFBPay but on the YuQiu endpoint, with the result going to the view's
        // YuQiu callback.
        addSubscribe(mRetrofitHelper.mPayApi.YuQiuWXZFBPay(paymentable_id, channel, coupon_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {
                        mView.YuQiuWXZFBPay(charge);
                    }
                }));
    }

    @Override
    public void YuQiuYEPay(String paymentable_id, String coupon_id) {
        addSubscribe(mRetrofitHelper.mPayApi.YuQiuYEPay(paymentable_id, coupon_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message charge) {
                        mView.YuQiuYEPay(charge);
                    }
                }));
    }

    @Override
    public void PeiXunWXZFBPay(String paymentable_id, String channel, String coupon_id) {
        // The PeiXun endpoints are named PeiXunPay for the channel form and PeiXun for the YE
        // form, so the API names don't follow the presenter's method names.
        addSubscribe(mRetrofitHelper.mPayApi.PeiXunPay(paymentable_id, channel, coupon_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {
                        mView.PeiXunWXZFBPay(charge);
                    }
                }));
    }

    @Override
    public void PeiXunYEPay(String paymentable_id, String coupon_id) {
        addSubscribe(mRetrofitHelper.mPayApi.PeiXun(paymentable_id, coupon_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message charge) {
                        mView.PeiXunYEPay(charge);
                    }

                }));
    }

    @Override
    public void getShare() {
        addSubscribe(mRetrofitHelper.mPayApi.getShare()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<MainShareBean>((Activity) mView) {
                    @Override
                    public void onNext(MainShareBean charge) {
                    }
                }));
    }
}
