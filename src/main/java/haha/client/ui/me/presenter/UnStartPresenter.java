/*
 * Fetches site orders from the getUnStartSite endpoint page by page and reports them to the
 * fragment it was built with. getSite handles the first page and getSiteMore handles later ones.
 * Both issue the same request, compose RxUtil's scheduler transformer and register through
 * addSubscribe, and they differ only in fragment callbacks and null handling.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.SiteOrderBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.UnStartSiteConstance;
import haha.client.ui.me.fragment.UnStartOrderFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class UnStartPresenter extends RxPresenter<UnStartSiteConstance.View> implements UnStartSiteConstance.Presenter{

    /**
     * The injected Fragment after a cast in the constructor; a wrong fragment type throws
     * ClassCastException there.
     */
    UnStartOrderFragment unStartOrderFragment;
    MeRetrofitHelper meRetrofit;

    @Inject
    public UnStartPresenter(MeRetrofitHelper meRetrofit,
                  Fragment fragment){
        this.meRetrofit = meRetrofit;
        this.unStartOrderFragment = (UnStartOrderFragment) fragment;
    }

    @Override
    public void getSite(int page,int page_size) {
        addSubscribe(meRetrofit.meApi.getUnStartSite(page,page_size)
                .compose(RxUtil.<List<SiteOrderBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SiteOrderBean>>(unStartOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<SiteOrderBean> couponBeen) {
                        // Forwarded without a null check, so the fragment must accept a null or
                        // empty list on the first page.
                        unStartOrderFragment.getSiteSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        unStartOrderFragment.getSiteField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getSiteMore(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getUnStartSite(page,page_size)
                .compose(RxUtil.<List<SiteOrderBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SiteOrderBean>>(unStartOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<SiteOrderBean> couponBeen) {
                        // A null list ends the call silently; getSiteMoreField is reserved for
                        // stream errors.
                        if(couponBeen != null){
                            unStartOrderFragment.getSiteMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs before the fragment hears about the failure.
                        super.onError(e);
                        unStartOrderFragment.getSiteMoreField("获取数据失败");
                    }
                }));
    }
}
