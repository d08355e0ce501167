/*
 * Loads and pages a user's site orders and cancels one, sending each result to the SiteFragment
 * taken from the injected Fragment. Each method subscribes to one MeRetrofitHelper API call
 * through RxUtil's transformer and registers the subscriber with addSubscribe. On failure,
 * ErrorHandlerSubscriber's onError runs first, then the fragment's failure hook with a fixed
 * message.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.SiteOrderBean;
import haha.client.bean.SucceedBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.AllSiteOrderConstance;
import haha.client.ui.me.fragment.SiteFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class SitePresenter extends RxPresenter<AllSiteOrderConstance.View> implements AllSiteOrderConstance.Presenter {
    MeRetrofitHelper meRetrofit;
    SiteFragment siteFragment;

    @Inject
    public SitePresenter(MeRetrofitHelper meRetrofit, Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // Throws ClassCastException if the injected Fragment is any other type. The fragment is
        // also the source of the activity passed to every subscriber.
        this.siteFragment = (SiteFragment) fragment;
    }

    @Override
    public void getSite(int page, int page_size) {


        addSubscribe(meRetrofit.meApi.getSite(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SiteOrderBean>>(siteFragment.getActivity()) {
                    @Override
                    public void onNext(List<SiteOrderBean> couponBeen) {
                        // Passes the list through as delivered, null included, unlike getSiteMore.
                        siteFragment.getSiteSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        siteFragment.getSiteField("获取数据失败");
                    }
                }));

    }

    @Override
    public void getSiteMore(int page, int page_size) {
        // Uses the same endpoint as getSite; only the callbacks differ. The caller picks the page,
        // for example page 2 after page 1 when appending.
        addSubscribe(meRetrofit.meApi.getSite(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SiteOrderBean>>(siteFragment.getActivity()) {
                    @Override
                    public void onNext(List<SiteOrderBean> couponBeen) {
                        // A null page is ignored, so neither the success nor the failure hook
                        // runs.
                        if (couponBeen != null) {
                            siteFragment.getSiteMoreSucceed(couponBeen);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        siteFragment.getSiteMoreField("获取数据失败");
                    }
                }));

    }

    @Override
    public void cancelOrder(int id) {

        addSubscribe(meRetrofit.meApi.cancelOrder(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>(siteFragment.getActivity()) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {

                        // Only status_code 200 counts. A null body or another code triggers
                        // neither cancelSucceed nor cancelField.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200) {

                            siteFragment.cancelSucceed();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        siteFragment.cancelField("操作失败,请重试");
                    }
                }));
    }
}
