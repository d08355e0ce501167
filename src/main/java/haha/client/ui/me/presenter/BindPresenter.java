/*
 * Drives train-order listing and cancelling, third-party account binding, user-info refresh and
 * city lookup through the injected MeRetrofitHelper's meApi. Each method builds an API call,
 * applies RxUtil.rxSchedulerHelper(), subscribes, and registers the subscription with
 * addSubscribe. Results and failures go to mView, which is also cast to Activity to build each
 * subscriber. That means a view must be attached, and must be an Activity, before any request
 * method is called. List loads use ErrorHandlerSubscriber, while binding, user-info and city
 * requests use ProgressDialogSubscriber.
 */
package haha.client.ui.me.presenter;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.AllTrainBean;
import haha.client.bean.CityBean;
import haha.client.bean.LoginOkBean;
import haha.client.bean.SucceedBean;
import haha.client.model.account.AccountManager;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.ui.me.constance.AllTrainOrderConstance;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements AllTrainOrderConstance.Presenter, so the view it drives must provide both the
 * train-order and the binding callbacks.
 */
public class BindPresenter extends RxPresenter<AllTrainOrderConstance.View> implements AllTrainOrderConstance.Presenter {
    MeRetrofitHelper meRetrofit;

    @Inject
    public BindPresenter(MeRetrofitHelper meRetrofit) {
        this.meRetrofit = meRetrofit;
    }

    @Override
    public void getTrain(int page, int page_size) {
        // Unlike the list methods in the bill presenter, no null check is made here, so whatever
        // list arrives, including null, reaches getTrainSucceed.
        addSubscribe(meRetrofit.meApi.getAllTrain(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AllTrainBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<AllTrainBean> couponBeen) {
                            mView.getTrainSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getTrainField("获取数据失败");
                    }
                })
        );
    }

    @Override
    public void getTrainMore(int page, int page_size) {
        // Same endpoint and arguments as getTrain; only the view callbacks differ, so the caller's
        // page value decides which page is appended.
        addSubscribe(meRetrofit.meApi.getAllTrain(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AllTrainBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<AllTrainBean> couponBeen) {
                            mView.getTrainMoreSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getTrainMoreField("获取数据失败");
                    }
                })
        );
    }


    @Override
    public void cancelOrder(int id) {
        addSubscribe(meRetrofit.meApi.cancelTrainOrder(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Only a non-null body with status_code 200 reaches cancelSucceed; for
                        // example a body with status_code 500 triggers neither callback, since no
                        // error is raised.
                        if (succeedBean!=null&&succeedBean.getStatus_code()==200)
                            mView.cancelSucceed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.cancelField("操作失败,请重试");
                    }
                })
        );
    }

    @Override
    public void bindOtherAccount(String type, String openid, String avatar, String nickname) {
        addSubscribe(meRetrofit.meApi.bindOtherAccount(type,openid,avatar,nickname)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        if (succeedBean!=null&&succeedBean.getStatus_code()==200)
                            mView.bindSucceed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.bindField("操作失败,请重试");
                    }
                })
        );
    }

    @Override
    public void getUserInfo() {
        addSubscribe(meRetrofit.meApi.getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<LoginOkBean>((Activity) mView) {
                    @Override
                    public void onNext(LoginOkBean succeedBean) {
                        if (succeedBean!=null) {
                            // The account is stored before the view is notified, so bindSucceed
                            // and setSucceed run after the new LoginOkBean has been saved.
                            AccountManager.getInstance((Activity) mView).storeAccount(succeedBean);
                            mView.bindSucceed();
                            mView.setSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setField("获取信息失败");
                    }
                })
        );
    }


    @Override
    public void getCity(String name) {
        // A null city list is dropped without any callback; an error reports a fixed message to
        // getCityField.
        addSubscribe(meRetrofit.meApi.getCity(name)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<List<CityBean>>((Activity) mView) {
                    @Override
                    public void onNext(List<CityBean> succeedBean) {
                        if (succeedBean!=null)
                            mView.getCitySucceed(succeedBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getCityField("获取信息失败");
                    }
                })
        );
    }

}
