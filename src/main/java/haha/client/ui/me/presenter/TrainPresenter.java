/*
 * Loads and pages train orders, cancels a train order and binds a third-party account, reporting
 * each outcome to the TrainFragment obtained from the injected Fragment. Every method calls one
 * MeRetrofitHelper API method and applies RxUtil's transformer. It then subscribes with an
 * ErrorHandlerSubscriber bound to the fragment's activity and registers it with addSubscribe.
 * Success hooks receive the server data, or fire on status_code 200; failures run the base onError
 * before the fragment's hook.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.AllTrainBean;
import haha.client.bean.SucceedBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.AllTrainOrderConstance;
import haha.client.ui.me.fragment.TrainFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class TrainPresenter extends RxPresenter<AllTrainOrderConstance.View> implements AllTrainOrderConstance.Presenter {
    MeRetrofitHelper meRetrofit;
    TrainFragment trainFragment;

    @Inject
    public TrainPresenter(MeRetrofitHelper meRetrofit, Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // The cast throws ClassCastException unless the injected Fragment is a TrainFragment.
        this.trainFragment = (TrainFragment) fragment;
    }

    @Override
    public void getTrain(int page, int page_size) {

        // Page arguments pass through unchanged; for example, getTrain(1, 10) requests the first
        // 10 orders. A null list reaches getTrainSucceed as is.
        addSubscribe(meRetrofit.meApi.getAllTrain(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AllTrainBean>>(trainFragment.getActivity()) {
                    @Override
                    public void onNext(List<AllTrainBean> couponBeen) {
                        trainFragment.getTrainSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        trainFragment.getTrainField("获取数据失败");
                    }
                }));

    }

    @Override
    public void getTrainMore(int page, int page_size) {
        // A null list is passed to getTrainMoreSucceed as is, just as in getTrain.
        addSubscribe(meRetrofit.meApi.getAllTrain(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AllTrainBean>>(trainFragment.getActivity()) {
                    @Override
                    public void onNext(List<AllTrainBean> couponBeen) {
                        trainFragment.getTrainMoreSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        trainFragment.getTrainMoreField("获取数据失败");
                    }
                }));

    }

    @Override
    public void cancelOrder(int id) {
        addSubscribe(meRetrofit.meApi.cancelTrainOrder(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>(trainFragment.getActivity()) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {

                        // Only a non-null body with status_code 200 fires cancelSucceed; any other
                        // code ends the call with no callback.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            trainFragment.cancelSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        trainFragment.cancelField("操作失败,请重试");
                    }
                }));
    }


    @Override
    public void bindOtherAccount(String type, String openid, String avatar, String nickname) {
        // The four strings go to the API untouched. bindSucceed fires only for status_code 200,
        // and any error signal leads to bindField with a fixed message.
        addSubscribe(meRetrofit.meApi.bindOtherAccount(type, openid, avatar, nickname)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>(trainFragment.getActivity()) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {

                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            trainFragment.bindSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        trainFragment.bindField("操作失败,请重试");
                    }
                }));
    }

    @Override
    public void getUserInfo() {

    }

    @Override
    public void getCity(String name) {

    }
}
