/*
 * Sends a pact setup request and reports the result to an AllPactOrderConstance view. pactSet
 * passes the pact id, capacity, price, phone and description to meApi.PactBall. It then reports
 * the outcome through cancelSucceed or cancelField, and it registers the subscription with
 * addSubscribe so the base presenter holds it.
 */
package haha.client.ui.me.presenter;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.SucceedBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.AllPactOrderConstance;
import haha.client.util.RxUtil;

import javax.inject.Inject;

public class PactBallPresenter extends RxPresenter<AllPactOrderConstance.View> implements AllPactOrderConstance.Presenter {
    MeRetrofitHelper meRetrofit;

    @Inject
    public PactBallPresenter(MeRetrofitHelper meRetrofit) {
        this.meRetrofit = meRetrofit;
    }

    @Override
    public void getPact(int page, int page_size) {

    }

    @Override
    public void getPactMore(int page, int page_size) {

    }

    @Override
    public void cancelOrder(int id) {

    }

    @Override
    public void pactSet(int id, String share_capacity, String share_price, String share_phone, String share_desc) {
        // The five arguments go to meApi.PactBall in the same order. The view is cast to Activity
        // when the call is made, so mView must already be an Activity.
        addSubscribe(meRetrofit.meApi.PactBall(id, share_capacity, share_price, share_phone, share_desc)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>((Activity) mView) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Any response without status 200 is reported to the view as a failure.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {
                            mView.cancelSucceed();
                        } else {
                            // A non-200 status and a null body both show the same message as a
                            // request error, so the view receives one failure text for all three
                            // cases.
                            mView.cancelField("抱歉哦～商家还未处理您的订单，请稍后再次尝试发起约球～");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base error handling runs before the view gets the fixed message.
                        mView.cancelField("抱歉哦～商家还未处理您的订单，请稍后再次尝试发起约球～");
                    }
                }));

    }

    @Override
    public void getHistoryMore(int page, int page_size) {

    }

    @Override
    public void getHistory(int page, int page_size) {

    }

    @Override
    public void getBillMore(int page, int page_size) {

    }

    @Override
    public void getBill(int page, int page_size) {

    }

    @Override
    public void getCollect(int page, int page_size, String longitude, String latitude) {

    }

    @Override
    public void getCollectMore(int page, int page_size, String longitude, String latitude) {

    }

    @Override
    public void deleteCollect(int id) {

    }

    @Override
    public void CommitIdea(String phone, String content) {

    }

    @Override
    public void getCollectDetail(int id) {

    }

    @Override
    public void collect(int id) {

    }

    @Override
    public void getCollectComment(int id, int page, int page_size) {

    }

    @Override
    public void getCollectCommentMore(int id, int page, int page_size) {

    }
}
