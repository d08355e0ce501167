/*
 * Submits a swim order through the site API and passes the server's SiteCommit back to the view.
 * Errors are left to ErrorHandlerSubscriber.
 */
package haha.client.ui.site;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.SiteCommit;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.util.RxUtil;

import javax.inject.Inject;

public class SwimActivityPrensent extends RxPresenter<SwimActivityContract.View> implements SwimActivityContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SwimActivityPrensent(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }
    @Override
    public void setSiteCommit(int id, int people) {
        // The view is cast to Activity for the error handler, so the view must be an Activity. The
        // subscription is registered through RxPresenter's addSubscribe, and onNext forwards each
        // result to the view.
        addSubscribe(mRetrofitHelper.mSiteApi.setSwin(id, people)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<SiteCommit>((Activity) mView) {
                    @Override
                    public void onNext(SiteCommit siteCommit) {
                        mView.setSiteCommit(siteCommit);
                    }

                }));

    }
}
