/*
 * Lists pact orders still waiting for a comment, both the first page and further pages, via
 * getUnCommentPact. Results go to the UnCommentPactOrderFragment behind the injected Fragment.
 * Both loads share the endpoint and differ only in which callbacks run and in getPactMore dropping
 * a null list. Errors pass through ErrorHandlerSubscriber's onError before the fragment's hook.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.PactOrderBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.UnCommentPactConstance;
import haha.client.ui.me.fragment.UnCommentPactOrderFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class UnCommentPactPresenter extends RxPresenter<UnCommentPactConstance.View> implements UnCommentPactConstance.Presenter {
    MeRetrofitHelper meRetrofit;
    UnCommentPactOrderFragment commentPactOrderFragment;

    @Inject
    public UnCommentPactPresenter(MeRetrofitHelper meRetrofit, Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // Throws ClassCastException unless the injected Fragment is an UnCommentPactOrderFragment.
        this.commentPactOrderFragment = (UnCommentPactOrderFragment) fragment;
    }

    @Override
    public void getPact(int page, int page_size) {

        // For example, getPact(1, 10) requests the first 10 uncommented orders. The list, null
        // included, goes to getPactSucceed.
        addSubscribe(meRetrofit.meApi.getUnCommentPact(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<PactOrderBean>>(commentPactOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<PactOrderBean> couponBeen) {
                        commentPactOrderFragment.getPactSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        commentPactOrderFragment.getPactField("获取数据失败");
                    }
                }));

    }

    @Override
    public void getPactMore(int page, int page_size) {

        addSubscribe(meRetrofit.meApi.getUnCommentPact(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<PactOrderBean>>(commentPactOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<PactOrderBean> couponBeen) {
                        // A null page is dropped, so neither getPactMoreSucceed nor
                        // getPactMoreField runs.
                        if (couponBeen != null) {
                            commentPactOrderFragment.getPactMoreSucceed(couponBeen);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        commentPactOrderFragment.getPactMoreField("获取数据失败");
                    }
                }));
    }

    @Override
    public void setShare() {

    }

    @Override
    public void getSerVice() {

    }

    @Override
    public void getUserInfo() {

    }

    @Override
    public void getUserData() {

    }
}
