/*
 * Loads and pages a user's pact orders, cancels one, and submits pact settings. Each method calls
 * one MeRetrofitHelper API method, applies RxUtil's transformer and hands the subscriber to the
 * inherited addSubscribe. Results go straight to the PactFragment captured at construction rather
 * than through the contract view. On failure, ErrorHandlerSubscriber's own onError runs before the
 * fragment's hook.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.PactOrderBean;
import haha.client.bean.SucceedBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.AllPactOrderConstance;
import haha.client.ui.me.fragment.PactFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class PactPresenter extends RxPresenter<AllPactOrderConstance.View> implements AllPactOrderConstance.Presenter {
    MeRetrofitHelper meRetrofit;
    /**
     * Holds the injected Fragment, downcast. Every request also uses its getActivity() as the
     * context for ErrorHandlerSubscriber.
     */
    PactFragment pactFragment;

    @Inject
    public PactPresenter(MeRetrofitHelper meRetrofit, Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // The cast throws ClassCastException if the injected Fragment is not a PactFragment, so
        // this presenter only works with that fragment.
        this.pactFragment = (PactFragment) fragment;
    }

    @Override
    public void getPact(int page, int page_size) {
        // page and page_size are forwarded unchanged; for example, getPact(1, 10) asks for page 1
        // with 10 items. The list, even if null, goes to getPactSucceed.
        addSubscribe(meRetrofit.meApi.getPact(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<PactOrderBean>>(pactFragment.getActivity()) {
                    @Override
                    public void onNext(List<PactOrderBean> couponBeen) {
                        pactFragment.getPactSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first; then the fragment's failure hook gets a
                        // fixed message.
                        super.onError(e);
                        pactFragment.getPactField("获取数据失败");
                    }
                }));

    }

    @Override
    public void getPactMore(int page, int page_size) {

        addSubscribe(meRetrofit.meApi.getPact(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<PactOrderBean>>(pactFragment.getActivity()) {
                    @Override
                    public void onNext(List<PactOrderBean> couponBeen) {
                        // Unlike getPact, a null page is dropped here, so no callback fires for
                        // it.
                        if (couponBeen != null) {
                            pactFragment.getPactMoreSucceed(couponBeen);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pactFragment.getPactMoreField("获取数据失败");
                    }
                }));
    }

    @Override
    public void cancelOrder(int id) {
        addSubscribe(meRetrofit.meApi.cancelPactOrder(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>(pactFragment.getActivity()) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {

                        // Success requires a non-null body with status_code exactly 200. Any other
                        // code, such as 400, ends the call with neither cancelSucceed nor
                        // cancelField.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {

                            pactFragment.cancelSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pactFragment.cancelField("操作失败,请重试");
                    }
                }));

    }

    @Override
    public void getBill(int page, int page_size) {

    }

    @Override
    public void pactSet(int id, String share_capacity, String share_price, String share_phone, String share_desc) {
        // The four share fields are sent as given, with no checks here. The outcome reuses
        // cancelSucceed and cancelField, so the fragment learns of a setting through the same
        // hooks as a cancellation.
        addSubscribe(meRetrofit.meApi.PactBall(id, share_capacity, share_price, share_phone,share_desc)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>(pactFragment.getActivity()) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {

                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {

                            pactFragment.cancelSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pactFragment.cancelField("操作失败,请重试");
                    }
                }));
    }

    @Override
    public void getBillMore(int page, int page_size) {

    }

    @Override
    public void getHistory(int page, int page_size) {

    }

    @Override
    public void getHistoryMore(int page, int page_size) {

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
    public void getCollectComment(int id, int page, int page_size) {

    }

    @Override
    public void getCollectCommentMore(int id, int page, int page_size) {

    }

    @Override
    public void collect(int id) {

    }
}
