/*
 * Fetches site orders from the getUnPaySite endpoint one page at a time and cancels orders through
 * cancelOrder. Each outcome is reported to the fragment the presenter was built with. Each public
 * method starts one request on meRetrofit.meApi, composes RxUtil's scheduler transformer, and
 * passes the subscriber to addSubscribe from RxPresenter. Results and failures come back as calls
 * on the fragment rather than as return values, so the fragment has to stay able to receive them
 * until the request ends.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.SiteOrderBean;
import haha.client.bean.SucceedBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.UnPaySiteConstance;
import haha.client.ui.me.fragment.UnPayOrderFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class UnPayPresenter extends RxPresenter<UnPaySiteConstance.View> implements UnPaySiteConstance.Presenter{

    /**
     * The same object as the injected Fragment, narrowed to its concrete type so its callbacks can
     * be called directly.
     */
    UnPayOrderFragment unPayOrderFragment;
    MeRetrofitHelper meRetrofit;

    @Inject
    public UnPayPresenter(MeRetrofitHelper meRetrofit,
                            Fragment fragment){
        this.meRetrofit = meRetrofit;
        // The cast requires the bound Fragment to be an UnPayOrderFragment; any other subclass
        // throws ClassCastException while the presenter is being built.
        this.unPayOrderFragment = (UnPayOrderFragment) fragment;
    }

    @Override
    public void getSite(int page,int page_size) {
        // getActivity() is read once, when the subscriber is built; Android returns null there if
        // the fragment is not attached at that moment.
        addSubscribe(meRetrofit.meApi.getUnPaySite(page,page_size)
                .compose(RxUtil.<List<SiteOrderBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SiteOrderBean>>(unPayOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<SiteOrderBean> couponBeen) {
                        // This path has no null check, so whatever list the API emits, including
                        // an empty one, goes to the fragment as the first page.
                        unPayOrderFragment.getSiteSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the fragment
                        // receives a fixed failure message, so both happen for one error.
                        super.onError(e);
                        unPayOrderFragment.getSiteField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getSiteMore(int page, int page_size) {
        // Same request as getSite; only the callbacks differ, which lets the fragment tell a later
        // page from the first one.
        addSubscribe(meRetrofit.meApi.getUnPaySite(page,page_size)
                .compose(RxUtil.<List<SiteOrderBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SiteOrderBean>>(unPayOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<SiteOrderBean> couponBeen) {
                        // A null list is dropped here, and neither getSiteMoreSucceed nor
                        // getSiteMoreField is called.
                        if(couponBeen != null){
                            unPayOrderFragment.getSiteMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        unPayOrderFragment.getSiteMoreField("获取数据失败");
                    }
                }));
    }

    @Override
    public void cancelOrder(int id) {
        addSubscribe(meRetrofit.meApi.cancelOrder(id)
                .compose(RxUtil.<SucceedBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SucceedBean>(unPayOrderFragment.getActivity()) {
                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        // Only status_code 200 counts as success; a null bean or any other code,
                        // for example 500, calls neither cancelSucceed nor cancelField.
                        if (succeedBean != null && succeedBean.getStatus_code() == 200){
                            unPayOrderFragment.cancelSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only errors emitted by the stream reach this method; a non-200 status
                        // arrives through onNext instead.
                        unPayOrderFragment.cancelField("操作失败,请重试");
                    }
                }));
    }
}
