/*
 * Sends the share report for a paid order to the server through RetrofitHelper's pay API, then
 * shows the returned coupon's description as a short toast.
 */
package haha.client.ui.site;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.Coupon;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;

import javax.inject.Inject;

public class PaySuccessActivityPrensent extends RxPresenter<PaySuccessActivityContract.View> implements PaySuccessActivityContract.Present  {

    private RetrofitHelper mRetrofitHelper;
    @Inject
    public PaySuccessActivityPrensent(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * Runs the request on the schedulers from RxUtil and registers the subscription through
     * addSubscribe; the view is cast to Activity for ErrorHandlerSubscriber, so it must be an
     * Activity.
     */
    @Override
    public void setShare(int order_id) {

        addSubscribe(mRetrofitHelper.mPayApi.setShareChangDi(order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Coupon>((Activity) mView) {
                    @Override
                    public void onNext(Coupon coupon) {
                        if (coupon != null) {
                            // The empty-string prefix turns the description into text, so a null
                            // description shows as "null".
                            ToastUtil.shortShow("" + coupon.getCoupon().getDesc());
                        }
                    }
                }));
    }
}
