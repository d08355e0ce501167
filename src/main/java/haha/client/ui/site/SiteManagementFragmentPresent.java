/*
 * Turns the fragment's requests into site API calls through RetrofitHelper.mSiteApi. Each call
 * runs with RxUtil.rxSchedulerHelper and is registered through addSubscribe. Results reach the
 * view in onNext. Each subscriber takes the fragment's context, so the attached view must be a
 * Fragment, or the cast throws ClassCastException.
 */
package haha.client.ui.site;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.ContengBean;
import haha.client.bean.SiteCommit;
import haha.client.bean.SiteManagementItem;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class SiteManagementFragmentPresent extends RxPresenter<SiteManagementFragmentContract.View>
        implements SiteManagementFragmentContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SiteManagementFragmentPresent(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    /**
     * Fetches yards for one site, category and date and hands the list to getTabSiteSuccess.
     */
    @Override
    public void getTabSite(int site_id, int cate_id, String date) {
        addSubscribe(mRetrofitHelper.mSiteApi.getSiteYards(site_id, cate_id, date)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<List<SiteManagementItem>>(((Fragment) mView).getContext()) {
                    @Override
                    public void onNext(List<SiteManagementItem> mSiteManagementItem) {
                        mView.getTabSiteSuccess(mSiteManagementItem);
                    }
                })
        );
    }

    /**
     * Sends a booking as a date plus a JSON body and passes the returned SiteCommit to the view's
     * setSiteCommit.
     */
    @Override
    public void setSiteCommit(String date, String json) {
        addSubscribe(mRetrofitHelper.mSiteApi.setSiteCommit(date, json)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SiteCommit>(((Fragment) mView).getContext()) {
                    @Override
                    public void onNext(SiteCommit siteCommit) {
                        mView.setSiteCommit(siteCommit);
                    }
                })
        );
    }

    /**
     * Sends the orderId with the date and JSON to setChangeCommit and reports the result through
     * the view's setChangeCommit.
     */
    @Override
    public void setSisetChangeCommitteCommit(int orderId, String date, String json) {
        addSubscribe(mRetrofitHelper.mSiteApi.setChangeCommit(orderId, date, json)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<SiteCommit>(((Fragment) mView).getContext()) {
                    @Override
                    public void onNext(SiteCommit siteCommitteContent) {

                        mView.setChangeCommit(siteCommitteContent);
                    }
                })
        );
    }

    /**
     * Loads content for an id and category; this is the only request here that overrides onError.
     */
    @Override
    public void getContent(int id, int cate_id) {
        addSubscribe(mRetrofitHelper.mSiteApi.getContent(id, cate_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<ContengBean>(((Fragment) mView).getContext()) {
                    @Override
                    public void onNext(ContengBean siteCommit) {
                        mView.getContengSucceed(siteCommit);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then reports a fixed failure message
                        // through getContentField.
                        super.onError(e);
                        mView.getContentField("获取信息失败");
                    }
                })
        );
    }

}
