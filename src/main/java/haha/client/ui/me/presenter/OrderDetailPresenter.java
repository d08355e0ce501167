/*
 * Drives an order-detail view. It loads a training order and submits cancellations, cancellation
 * reasons and password changes through detailApi, and it starts training payments through mPayApi.
 * Every method follows one pattern: build the request, apply the scheduler helper, subscribe with
 * a ProgressDialogSubscriber made from the view cast to Activity, and register the subscription
 * with addSubscribe. Results return through mView callbacks, and four different actions share
 * cancelSucceed and cancelField.
 */
package haha.client.ui.me.presenter;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.Charge;
import haha.client.bean.SucceedBean;
import haha.client.bean.TrainOrderBean;
import haha.client.model.http.DetailRetrofitHelper;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.Message;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.ui.me.constance.OrderDetailConstance;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;

import javax.inject.Inject;

public class OrderDetailPresenter extends RxPresenter<OrderDetailConstance.View> implements OrderDetailConstance.Presenter {
    private DetailRetrofitHelper detailRetrofitHelper;
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public OrderDetailPresenter(DetailRetrofitHelper detailRetrofitHelper, RetrofitHelper mRetrofitHelper) {
        this.detailRetrofitHelper = detailRetrofitHelper;
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getTrainOrder(int id) {
        addSubscribe(detailRetrofitHelper.detailApi.getTrain(id)
                .compose(RxUtil.<TrainOrderBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<TrainOrderBean>((Activity) mView) {
                    @Override
                    public void onNext(TrainOrderBean trainOrderBean) {
                        // A null order is ignored, so the view gets neither getTrainOrderSucceed
                        // nor getTrainField.
                        if (trainOrderBean != null) {
                            mView.getTrainOrderSucceed(trainOrderBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handler runs, every load failure shows "获取信息失败".
                        mView.getTrainField("获取信息失败");
                    }
                }));
    }

    @Override
    public void cancelOrder(int id) {
        addSubscribe(detailRetrofitHelper.detailApi.cancel(id)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean trainOrderBean) {
                        if (trainOrderBean != null) {
                            // The success text "成功" is the same for cancelOrder, cuse,
                            // cancelTrainOrder and setPassWord, so the view cannot tell from this
                            // callback alone which request finished.
                            mView.cancelSucceed("成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.cancelField("申请失败");
                    }
                }));
    }

    @Override
    public void cuse(String[] strings) {
        // The strings array is passed to the cause endpoint unchanged, and success and failure
        // reuse the cancellation callbacks.
        addSubscribe(detailRetrofitHelper.detailApi.cause(strings)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean trainOrderBean) {
                        if (trainOrderBean != null) {
                            mView.cancelSucceed("成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.cancelField("申请失败");
                    }
                }));
    }

    @Override
    public void cancelTrainOrder(int id) {
        addSubscribe(detailRetrofitHelper.detailApi.cancelTrain(id)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean trainOrderBean) {
                        if (trainOrderBean != null) {
                            mView.cancelSucceed("成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.cancelField("申请失败");
                    }
                }));
    }

    @Override
    public void setPassWord(String password, String old_password) {
        // Password changes report through cancelSucceed and cancelField, with the same failure
        // text "申请失败" as the cancellation calls.
        addSubscribe(detailRetrofitHelper.detailApi.setPassWord(password, old_password)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean trainOrderBean) {
                        if (trainOrderBean != null) {
                            mView.cancelSucceed("成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.cancelField("申请失败");
                    }
                }));
    }

    @Override
    public void PeiXunWXZFBPay(String paymentable_id, String channel, String coupon_id) {
        addSubscribe(mRetrofitHelper.mPayApi
                .PeiXunPay(paymentable_id, channel, coupon_id)
                .compose(RxUtil.<Charge>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {
                        // The Charge is passed to the view without a null check. Failures reach
                        // only the base subscriber, so the view gets no payment-failure callback.
                        mView.peiXunWXZFBPay(charge);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                }));
    }

    @Override
    public void PeiXunYEPay(String paymentable_id, String coupon_id) {
        // PeiXunYEPay and peixunyue call different pay endpoints, PeiXunYEPay and PeiXun, but both
        // report success through mView.PeiXunYEPay.
        addSubscribe(mRetrofitHelper.mPayApi
                .PeiXunYEPay(paymentable_id, coupon_id)
                .compose(RxUtil.<Message>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message charge) {
                        mView.PeiXunYEPay(charge);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Every error from this call is shown as the balance message "用户余额不足",
                        // whatever its cause, after the base handler has run.
                        ToastUtil.shortLong("用户余额不足");
                    }

                }));

    }

    @Override
    public void peixunyue(String paymentable_id, String coupon_id) {
        addSubscribe(mRetrofitHelper.mPayApi
                .PeiXun(paymentable_id, coupon_id)
                .compose(RxUtil.<Message>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Message>((Activity) mView) {
                    @Override
                    public void onNext(Message charge) {
                        mView.PeiXunYEPay(charge);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The PeiXun endpoint uses the same fixed balance message for any error.
                        ToastUtil.shortLong("用户余额不足");
                    }

                }));
    }
}
