/*
 * Loads the user's unpaid pact orders in pages and cancels a single order, reporting each outcome
 * to one UnPayPactOrderFragment. getPact and getPactMore share the getUnPayPact endpoint and
 * differ in their callbacks and in a null check. cancelOrder calls cancelPactOrder and counts it a
 * success only when the reply is non-null with status code 200.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.PactOrderBean;
import haha.client.bean.SucceedBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.UnPayPactConstance;
import haha.client.ui.me.fragment.UnPayPactOrderFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class UnPayPactPresenter extends RxPresenter<UnPayPactConstance.View>
        implements UnPayPactConstance.Presenter {

    MeRetrofitHelper meRetrofit;

    /**
     * Target of every callback in this presenter, fixed at construction.
     */
    UnPayPactOrderFragment unPayOrderFragment;

    @Inject
    public UnPayPactPresenter(MeRetrofitHelper meRetrofitHelper,
                              Fragment fragment) {
        this.meRetrofit = meRetrofitHelper;
        // This cast fails with ClassCastException unless the injected Fragment is an
        // UnPayPactOrderFragment.
        this.unPayOrderFragment = (UnPayPactOrderFragment) fragment;
    }

    @Override
    public void getPact(int page, int page_size) {
        // A first page goes to getPactSucceed unfiltered. Failures, after the base handling, send
        // getPactField a fixed failure message.
        addSubscribe(meRetrofit.meApi.getUnPayPact(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<PactOrderBean>>(unPayOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<PactOrderBean> couponBeen) {
                        unPayOrderFragment.getPactSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        unPayOrderFragment.getPactField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getPactMore(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getUnPayPact(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<PactOrderBean>>(unPayOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<PactOrderBean> couponBeen) {
                        // A null page is ignored, so the load-more callback is skipped rather than
                        // passed null.
                        if (couponBeen != null) {
                            unPayOrderFragment.getPactMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        unPayOrderFragment.getPactMoreField("获取数据失败");
                    }
                }));
    }

    @Override
    public void cancelOrder(int id) {
        // A successful request is not enough: cancelSucceed fires only for a reply with status
        // code 200.
        addSubscribe(meRetrofit.meApi.cancelPactOrder(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>(unPayOrderFragment.getActivity()) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // A null reply, or one with any other status such as 400, ends silently:
                        // neither cancelSucceed nor cancelField is called.
                        if (succeedBean != null) {
                            if (succeedBean.getStatus_code() == 200) {
                                unPayOrderFragment.cancelSucceed();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed request reaches cancelField, which gets a fixed retry
                        // message.
                        super.onError(e);
                        unPayOrderFragment.cancelField("操作失败,请重试");
                    }
                }));
    }
}
