/*
 * Loads the user's uncommented site orders page by page and reports each result to one
 * UnCommentOrderFragment. getSite fetches a first page and getSiteMore a further one. Both call
 * the same getUnCommentSite endpoint with the given page and page_size. They differ only in which
 * fragment callbacks they reach and in a null check.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.SiteOrderBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.UnCommentSiteConstance;
import haha.client.ui.me.fragment.UnCommentOrderFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class UnCommentPresenter extends RxPresenter<UnCommentSiteConstance.View>
        implements UnCommentSiteConstance.Presenter {

    MeRetrofitHelper meRetrofit;

    UnCommentOrderFragment unCommentOrderFragment;

    @Inject
    public UnCommentPresenter(MeRetrofitHelper meRetrofitHelper,
                              Fragment fragment) {
        this.meRetrofit = meRetrofitHelper;
        // The injected Fragment must be an UnCommentOrderFragment, or this cast throws
        // ClassCastException when the presenter is built.
        this.unCommentOrderFragment = (UnCommentOrderFragment) fragment;
    }

    @Override
    public void getSite(int page, int page_size) {
        // The subscriber gets the fragment's host activity as read at call time, and the returned
        // subscriber is handed to addSubscribe.
        addSubscribe(meRetrofit.meApi.getUnCommentSite(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SiteOrderBean>>(unCommentOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<SiteOrderBean> couponBeen) {
                        unCommentOrderFragment.getSiteSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the shared error handling first. The fragment then
                        // gets a fixed failure message, whatever the error was.
                        super.onError(e);
                        unCommentOrderFragment.getSiteField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getSiteMore(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getUnCommentSite(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<SiteOrderBean>>(unCommentOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<SiteOrderBean> couponBeen) {
                        // Unlike getSite, this drops a null page, so the fragment's load-more
                        // callback is never passed null.
                        if (couponBeen != null) {
                            unCommentOrderFragment.getSiteMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        unCommentOrderFragment.getSiteMoreField("获取数据失败");
                    }
                }));
    }

}
