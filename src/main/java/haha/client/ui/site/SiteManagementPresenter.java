/*
 * Loads and edits the site categories shown on the site-management screen and passes results to
 * the view. Each method takes an observable from RetrofitHelper's mSiteApi, applies RxUtil's
 * scheduler transform, subscribes, and hands the subscription to addSubscribe from RxPresenter.
 * The three read methods use ErrorHandlerSubscriber and forward the whole list. Delete and add use
 * ProgressDialogSubscriber and report only the caller's position, ignoring the returned list.
 * mView is cast to Activity for every subscriber, so the view must be an Activity and attached
 * before any call.
 */
package haha.client.ui.site;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.SiteManagementTypeItem;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class SiteManagementPresenter extends RxPresenter<SiteManagementContract.View> implements SiteManagementContract.Presenter {

    /**
     * Supplied by injection; its mSiteApi field is the source of every request below.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SiteManagementPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getChooseSiteDate() {
        // Chosen sites go to getChooseSiteDateSuccess; the (Activity) cast throws
        // ClassCastException if the attached view is not an Activity.
        addSubscribe(mRetrofitHelper.mSiteApi.getChooseSite()
        .compose(RxUtil.<List<SiteManagementTypeItem>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SiteManagementTypeItem>>((Activity)mView) {
                    @Override
                    public void onNext(List<SiteManagementTypeItem> siteManagementTypeItems) {
                        mView.getChooseSiteDateSuccess(siteManagementTypeItems);
                    }
                })
        );
    }

    @Override
    public void getAllSiteDate() {
        // Same flow as the chosen-site load, but for the full site list and getAllSiteDate
        // Success.
        addSubscribe(mRetrofitHelper.mSiteApi.getAllSite()
                .compose(RxUtil.<List<SiteManagementTypeItem>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SiteManagementTypeItem>>((Activity)mView) {
                    @Override
                    public void onNext(List<SiteManagementTypeItem> siteManagementTypeItems) {
                        mView.getAllSiteDateSuccess(siteManagementTypeItems);
                    }
                })
        );
    }

    @Override
    public void getNoChooseSiteDate() {
        // Same flow for sites not yet chosen, delivered to getNoChooseSiteDateSuccess.
        addSubscribe(mRetrofitHelper.mSiteApi.getNoChooseSite()
                .compose(RxUtil.<List<SiteManagementTypeItem>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SiteManagementTypeItem>>((Activity)mView) {
                                   @Override
                                   public void onNext(List<SiteManagementTypeItem> siteManagementTypeItems) {
                                       mView.getNoChooseSiteDateSuccess(siteManagementTypeItems);
                                   }
                               }
                )
        );
    }

    @Override
    public void deleteSiteDate(int cate_ids, final int position) {
        addSubscribe(mRetrofitHelper.mSiteApi.deleteChooseSite(cate_ids)
                .compose(RxUtil.<List<SiteManagementTypeItem>>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<List<SiteManagementTypeItem>>((Activity)mView){
                    @Override
                    public void onNext(List<SiteManagementTypeItem> siteManagementTypeItems) {
                        // The response list is discarded; the view gets back exactly the position
                        // it passed, e.g. 3 in, deleteSiteDateSuccess(3) out.
                        mView.deleteSiteDateSuccess(position);
                    }
                })
        );

    }

    @Override
    public void addChooseSite(int cate_ids, final int position) {
        // Mirror of deleteSiteDate: the category id is sent to addChooseSite with a progress
        // dialog shown.
        addSubscribe(mRetrofitHelper.mSiteApi.addChooseSite(cate_ids)
                .compose(RxUtil.<List<SiteManagementTypeItem>>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<List<SiteManagementTypeItem>>((Activity)mView){
                    @Override
                    public void onNext(List<SiteManagementTypeItem> siteManagementTypeItems) {
                        // Only the captured position is reported; the returned list is unused.
                        mView.addChooseSiteSuccess(position);
                    }
                })
        );
    }
}
