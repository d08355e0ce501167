/*
 * Sends the two payment requests through the injected RetrofitHelper and passes each reply to the
 * attached view. Every call is registered with addSubscribe so that RxPresenter can track it.
 * Errors go to ErrorHandlerSubscriber, and balance failures also show a fixed toast.
 */
package haha.client.ui.site;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.Charge;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.Message;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;

import javax.inject.Inject;

public class SiteCommitActivityPresenter extends RxPresenter<SiteCommitActivityContract.View>
        implements SiteCommitActivityContract.Presenter {
    /**
     * Supplied by the injecting constructor; its mPayApi carries both payment endpoints.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SiteCommitActivityPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void WXZFBPay(String paymentable_id, String channel, String coupon_id) {
        // The attached view is cast to Activity for the error subscriber, so the view must be an
        // Activity, as SiteCommitActivity is.
        addSubscribe(mRetrofitHelper.mPayApi.setSiteWXZFBPay(paymentable_id, channel, coupon_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {
                        mView.WXZFBPay(charge);
                    }
                }));
    }

    @Override
    public void YEPay(String paymentable_id, String coupon_id) {
        addSubscribe(mRetrofitHelper.mPayApi.setSiteYEPay(paymentable_id, coupon_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message message) {
                        mView.YEPay(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; then every balance-payment error, whatever
                        // its cause, shows the same insufficient-balance toast.
                        super.onError(e);
                        ToastUtil.shortLong("余额不足");
                    }
                }));
    }

}
