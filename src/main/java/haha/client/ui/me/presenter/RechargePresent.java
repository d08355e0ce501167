/*
 * Starts a recharge by sending the amount and channel strings to the pay API and passing the
 * returned Charge to the view's WXZFBPay. The request runs under a ProgressDialogSubscriber that
 * only overrides onNext, so error handling is left to that subscriber.
 */
package haha.client.ui.me.presenter;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.Charge;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.ui.me.constance.RechargeActivityContract;
import haha.client.util.RxUtil;

import javax.inject.Inject;

public class RechargePresent extends RxPresenter<RechargeActivityContract.View>
        implements RechargeActivityContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    RechargePresent(RetrofitHelper retrofitHelper) {

        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void WXZFBPay(String amount, String channel) {

        addSubscribe(mRetrofitHelper.mPayApi.setRecharge(amount, channel)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {
                        mView.WXZFBPay(charge);
                    }
                }));
    }
}
