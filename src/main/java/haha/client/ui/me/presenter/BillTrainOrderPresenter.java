/*
 * Loads paged hot, bill and train-bill lists through the injected MeRetrofitHelper's meApi and
 * hands each result to a BillTrainFragment. Every request method with a body follows one pattern:
 * it builds the API call, applies RxUtil.rxSchedulerHelper(), subscribes with an
 * ErrorHandlerSubscriber built on the fragment's activity, and passes the resulting subscription
 * to addSubscribe. A non-null list goes to the matching success callback on the fragment. An error
 * goes to the matching failure callback with a fixed message rather than the Throwable.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.BillDataBean;
import haha.client.bean.BillTrainBean;
import haha.client.bean.HotBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.HotConstance;
import haha.client.ui.me.fragment.BillTrainFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Results go to the concrete couUseFragment field, not through the view type that RxPresenter is
 * parameterised with, so the fragment must offer every callback used below.
 */
public class BillTrainOrderPresenter extends RxPresenter<HotConstance.View> implements HotConstance.Presenter{
    MeRetrofitHelper meRetrofit;
    /**
     * Set once in the constructor and read by every request; each subscriber's context and each
     * success or failure callback goes through it.
     */
    BillTrainFragment couUseFragment;

    @Inject
    public BillTrainOrderPresenter(MeRetrofitHelper meRetrofit, Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // The cast throws ClassCastException if the injected Fragment is not a BillTrainFragment,
        // so this presenter can only be built for that fragment type.
        this.couUseFragment= (BillTrainFragment) fragment;
    }

    @Override
    public void Praise(int id) {

    }

    @Override
    public void noPraise(int id) {

    }

    @Override
    public void getHot(int page, int page_size) {

    }

    @Override
    public void getHotMore(int page, int page_size) {
        // Calls the getHot endpoint but reports through the getHotMoreSucceed/getHotMoreField
        // pair, the same pair getAllHotMore uses for the getAllHot endpoint.
        addSubscribe(meRetrofit.meApi.getHot(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HotBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<HotBean> couponBeen) {
                        // A null list is dropped with no callback at all, so the fragment hears
                        // nothing; an empty list is passed on unchanged.
                        if (couponBeen!=null)
                        couUseFragment.getHotMoreSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the fragment's
                        // failure callback receives only the fixed message.
                        super.onError(e);
                        couUseFragment.getHotMoreField("获取数据失败");
                    }
                })
        );
    }

@Override
    public void Report(int id, String content) {

    }

    @Override
    public void getAllHot(int page, int page_size) {
        // First-page form of the all-hot request: success goes to getHotSucceed, while
        // getAllHotMore calls the same endpoint but reports to getHotMoreSucceed.
        addSubscribe(meRetrofit.meApi.getAllHot(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HotBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<HotBean> couponBeen) {
                        if (couponBeen!=null)
                            couUseFragment.getHotSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couUseFragment.getHotField("获取数据失败");
                    }
                })
        );
    }



    @Override
    public void cancelPrise(int id) {

    }

    @Override
    public void getBill(int page, int page_size) {
        // getBill and getBillMore send the identical meApi.getBill request; they differ only in
        // which fragment callbacks receive the result.
        addSubscribe(meRetrofit.meApi.getBill(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<BillDataBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<BillDataBean> couponBeen) {
                        if (couponBeen!=null)
                            couUseFragment.getBillSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couUseFragment.getBillField("获取数据失败");
                    }
                })
        );
    }



    @Override
    public void getBillMore(int page, int page_size) {
        // For example, getBillMore(2, 10) passes page 2 and page_size 10 to meApi.getBill and
        // hands a non-null list to getBillMoreSucceed.
        addSubscribe(meRetrofit.meApi.getBill(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<BillDataBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<BillDataBean> couponBeen) {
                        if (couponBeen!=null)
                            couUseFragment.getBillMoreSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couUseFragment.getBillMoreField("获取数据失败");
                    }
                })
        );
    }

    @Override
    public void getBillTrain(int page, int page_size) {
        // Same request as getBillTrainMore; only the callback pair
        // getBillTrainSucceed/getBillTrainField marks this as the first-page load.
        addSubscribe(meRetrofit.meApi.getBillTrain(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<BillTrainBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<BillTrainBean> couponBeen) {
                        if (couponBeen!=null)
                            couUseFragment.getBillTrainSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couUseFragment.getBillTrainField("获取数据失败");
                    }
                })
        );
    }



    @Override
    public void getBillTrainMore(int page, int page_size) {
        // Identical call to getBillTrain with the caller's page values; a non-null result goes to
        // getBillTrainMoreSucceed.
        addSubscribe(meRetrofit.meApi.getBillTrain(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<BillTrainBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<BillTrainBean> couponBeen) {
                        if (couponBeen!=null)
                            couUseFragment.getBillTrainMoreSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couUseFragment.getBillTrainMoreField("获取数据失败");
                    }
                })
        );
    }


    @Override
    public void getAllHotMore(int page, int page_size) {
        // Uses the getAllHot endpoint like getAllHot, but routes both success and failure to the
        // "more" callbacks.
        addSubscribe(meRetrofit.meApi.getAllHot(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HotBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<HotBean> couponBeen) {
                        if (couponBeen!=null)
                            couUseFragment.getHotMoreSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couUseFragment.getHotMoreField("获取数据失败");
                    }
                })
        );
    }

    @Override
    public void getComment(int id, int page, int page_size) {

    }

    @Override
    public void getCommentMore(int id, int page, int page_size) {

    }

    @Override
    public void Comment(int id, String content,String parent_id) {

    }

    @Override
    public void CommentPraise(int id) {

    }
}
