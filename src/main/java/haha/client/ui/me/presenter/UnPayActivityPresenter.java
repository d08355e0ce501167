/*
 * Starts payment requests on mPayApi for several order kinds and returns the server's reply to the
 * view. Each kind is paid either with a channel argument or with only an id and a coupon. Every
 * method composes the call through the scheduler helper, passes the subscriber to addSubscribe and
 * forwards onNext to one matching view method. Channel payments yield a Charge and the others a
 * Message. All of them cast mView to Activity for the subscriber, so the view must be an Activity
 * when any method is called.
 */
package haha.client.ui.me.presenter;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.Charge;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.Message;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.ui.me.constance.UnPayContract;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;

import javax.inject.Inject;

public class UnPayActivityPresenter extends RxPresenter<UnPayContract.View> implements UnPayContract.Presenter {

    /**
     * Source of mPayApi, the only API this presenter calls. It is set once by injection.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public UnPayActivityPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }  @Override
    public void WXZFBPay(String paymentable_id, String channel, String coupon_id) {
        // This uses ProgressDialogSubscriber without an onError override, so a failure gets only
        // that subscriber's own handling and no extra toast.
        addSubscribe(mRetrofitHelper.mPayApi.setSiteWXZFBPay(paymentable_id, channel,coupon_id)
                .compose(RxUtil.<Charge>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {
                        mView.WXZFBPay(charge);
                    }

                }));
    }

    @Override
    public void YEPay(String paymentable_id, String coupon_id) {
        // Every failure of setSiteYEPay, whatever its cause, leads to the same fixed toast after
        // the base handling.
        addSubscribe(mRetrofitHelper.mPayApi.setSiteYEPay(paymentable_id,coupon_id)
                .compose(RxUtil.<Message>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message message) {
                        mView.YEPay(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.shortLong("用户余额不足");
                    }
                }));
    }
    @Override
    public void PayTrain(int id, String type, String coupon_id, String success_url) {
        // Unlike the other payments, this one uses ErrorHandlerSubscriber rather than
        // ProgressDialogSubscriber. It sends an int id with type and success_url, and the Charge
        // goes to PayTrainSucced.
        addSubscribe(mRetrofitHelper.mPayApi.payTrain(id,type,coupon_id,success_url)
                .compose(RxUtil.<Charge>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge message) {
                        mView.PayTrainSucced(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A fixed failure toast follows the subscriber's own error handling. The
                        // view gets no callback on failure.
                        ToastUtil.shortLong("操作失败");
                    }
                }));
    }

    @Override
    public void YuQiuWXZFBPay(String paymentable_id, String channel, String coupon_id) {
        // Same flow as WXZFBPay but through YuQiuWXZFBPay. Failures get only
        // ProgressDialogSubscriber's handling.
        addSubscribe(mRetrofitHelper.mPayApi.YuQiuWXZFBPay(paymentable_id,channel,coupon_id)
                .compose(RxUtil.<Charge>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {//返回一个charge对象
                        mView.YuQiuWXZFBPay(charge);
                    }

                }));
    }

    @Override
    public void YuQiuYEPay(String paymentable_id, String coupon_id) {
        // Like YEPay, any error from YuQiuYEPay shows the same fixed toast after the base
        // handling.
        addSubscribe(mRetrofitHelper.mPayApi.YuQiuYEPay(paymentable_id,coupon_id)
                .compose(RxUtil.<Message>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message charge) {
                        mView.YuQiuYEPay(charge);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.shortLong("用户余额不足");
                    }
                }));
    }

    @Override
    public void peixunyue(String paymentable_id, String coupon_id) {
        // On success this reports through mView.PeiXunYEPay, the same callback used by the
        // PeiXunYEPay method below, though the request goes to PeiXun instead.
        addSubscribe(mRetrofitHelper.mPayApi.PeiXun(paymentable_id,coupon_id)
                .compose(RxUtil.<Message>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message charge) {
                        mView.PeiXunYEPay(charge);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.shortLong("用户余额不足");
                    }
                }));
    }

    @Override
    public void PeiXunWXZFBPay(String paymentable_id, String channel, String coupon_id) {
        addSubscribe(mRetrofitHelper.mPayApi.PeiXunPay(paymentable_id, channel,coupon_id)
                .compose(RxUtil.<Charge>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {//返回一个charge对象
                        mView.PeiXunWXZFBPay(charge);
                    }

                    // This override only calls super, so it behaves as if there were no override,
                    // and no toast is shown.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }

    @Override
    public void PeiXunYEPay(String paymentable_id, String coupon_id) {
        // Requests PeiXunYEPay on the API. Any error ends with the fixed toast after the base
        // handling.
        addSubscribe(mRetrofitHelper.mPayApi.PeiXunYEPay(paymentable_id,coupon_id)
                .compose(RxUtil.<Message>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message charge) {
                        mView.PeiXunYEPay(charge);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.shortLong("用户余额不足");
                    }
                }));
    }
}
