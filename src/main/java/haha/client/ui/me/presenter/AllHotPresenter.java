/*
 * Loads pages of HotBean items from a remote API and delivers them to the AllHotFragment that
 * hosts this presenter. Four loaders work along two axes: getHot and getHotMore call the getHot
 * endpoint, while getAllHot and getAllHotMore call getAllHot. The plain variants report to the
 * fragment's getHotSucceed/getHotField pair, and the More variants report to
 * getHotMoreSucceed/getHotMoreField. Each request is composed with RxUtil.rxSchedulerHelper and
 * registered through addSubscribe inherited from RxPresenter. Results go straight to the fragment
 * captured at construction, not through RxPresenter's view.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.HotBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.HotConstance;
import haha.client.ui.me.fragment.AllHotFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class AllHotPresenter extends RxPresenter<HotConstance.View> implements HotConstance.Presenter {
    MeRetrofitHelper meRetrofit;
    /**
     * Target of every success and failure callback. Its getActivity() is read when each request is
     * built, not when the request finishes, so the fragment should be attached before a loader is
     * called.
     */
    AllHotFragment couUseFragment;


    @Inject
    public AllHotPresenter(MeRetrofitHelper meRetrofit, Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // The injected Fragment is cast here, so any Fragment other than an AllHotFragment throws
        // ClassCastException while the presenter is being built.
        this.couUseFragment = (AllHotFragment) fragment;
    }

    @Override
    public void getHot(int page, int page_size) {
        // page and page_size are passed to the endpoint unchanged; this presenter keeps no paging
        // state, so the caller must track which page comes next.
        addSubscribe(meRetrofit.meApi.getHot(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HotBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<HotBean> couponBeen) {
                        // A null list is dropped and neither callback fires, while an empty list
                        // is still delivered as a success.
                        if (couponBeen != null) {
                            couUseFragment.getHotSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the subscriber's shared error handling first; only
                        // then is the fragment given its fixed failure text.
                        super.onError(e);
                        couUseFragment.getHotField("获取数据失败");
                    }
                }));
    }

    @Override
    public void noPraise(int id) {
    }

    @Override
    public void getHotMore(int page, int page_size) {
        // Same endpoint and arguments as getHot, but results go to the More callbacks, so the
        // fragment can tell a follow-up page from a first load.
        addSubscribe(meRetrofit.meApi.getHot(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HotBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<HotBean> couponBeen) {
                        if (couponBeen != null) {
                            couUseFragment.getHotMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couUseFragment.getHotMoreField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getAllHot(int page, int page_size) {
        // Calls the getAllHot endpoint yet reuses getHot's first-page callbacks, so the fragment
        // receives both endpoints' results through the same methods.
        addSubscribe(meRetrofit.meApi.getAllHot(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HotBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<HotBean> couponBeen) {
                        if (couponBeen != null) {
                            couUseFragment.getHotSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couUseFragment.getHotField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getBill(int page, int page_size) {
    }

    @Override
    public void getBillMore(int page, int page_size) {

    }

    @Override
    public void getBillTrain(int page, int page_size) {

    }

    @Override
    public void getBillTrainMore(int page, int page_size) {

    }

    @Override
    public void getAllHotMore(int page, int page_size) {
        // Pairs the getAllHot endpoint with the More callbacks, mirroring getHotMore.
        addSubscribe(meRetrofit.meApi.getAllHot(page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HotBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<HotBean> couponBeen) {
                        if (couponBeen != null) {
                            couUseFragment.getHotMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couUseFragment.getHotMoreField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getComment(int id, int page, int page_size) {

    }

    @Override
    public void getCommentMore(int id, int page, int page_size) {

    }

    @Override
    public void Comment(int id, String content, String parent_id) {

    }

    @Override
    public void Praise(int id) {

    }

    @Override
    public void Report(int id, String content) {

    }

    @Override
    public void cancelPrise(int id) {

    }

    @Override
    public void CommentPraise(int id) {
    }
}
