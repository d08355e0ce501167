/*
 * Loads the user's uncommented training orders in pages and passes them to one
 * UnCommentTrainOrderFragment. getTrain serves the first load and getTrainMore later pages. Both
 * call getUnCommentTrain with the caller's page and page_size. On failure, after the shared error
 * handling in ErrorHandlerSubscriber, both send the fragment a fixed failure message.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.AllTrainBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.UnCommentTrainConstance;
import haha.client.ui.me.fragment.UnCommentTrainOrderFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class UnCommentTrainPresenter extends RxPresenter<UnCommentTrainConstance.View>
        implements UnCommentTrainConstance.Presenter {

    MeRetrofitHelper meRetrofit;

    /**
     * The fragment that receives every callback. It is set once in the constructor and read by
     * both loaders.
     */
    UnCommentTrainOrderFragment commentPactOrderFragment;

    @Inject
    public UnCommentTrainPresenter(MeRetrofitHelper meRetrofitHelper,
                                   Fragment fragment) {
        this.meRetrofit = meRetrofitHelper;
        // Throws ClassCastException at construction if the injected Fragment is not an
        // UnCommentTrainOrderFragment.
        this.commentPactOrderFragment = (UnCommentTrainOrderFragment) fragment;
    }

    @Override
    public void getTrain(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getUnCommentTrain(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AllTrainBean>>(commentPactOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<AllTrainBean> couponBeen) {
                        // The first page goes straight to the fragment, without the null check
                        // that getTrainMore applies.
                        commentPactOrderFragment.getTrainSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        commentPactOrderFragment.getTrainField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getTrainMore(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getUnCommentTrain(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<AllTrainBean>>(commentPactOrderFragment.getActivity()) {
                    @Override
                    public void onNext(List<AllTrainBean> couponBeen) {
                        // Null pages are skipped, so getTrainMoreSucceed only ever receives a
                        // list.
                        if (couponBeen != null) {
                            commentPactOrderFragment.getTrainMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        commentPactOrderFragment.getTrainMoreField("获取数据失败");
                    }
                }));
    }

}
