/*
 * Fetches paged HotBean and BillDataBean lists from meApi for a BillFragment, and passes each
 * result to that fragment's callbacks rather than to the generic view. Every request method
 * follows one pattern: build the request, apply RxUtil's scheduler transformer, subscribe an
 * ErrorHandlerSubscriber bound to the fragment's activity, and register it with addSubscribe. The
 * methods come in first-load and "more" pairs that send identical requests and differ only in the
 * callback pair they target. A null list is dropped without any callback, while a failure calls
 * super.onError and then the matching ...Field callback with a fixed message.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.BillDataBean;
import haha.client.bean.HotBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.me.constance.HotConstance;
import haha.client.ui.me.fragment.BillFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class BillOrderPresenter extends RxPresenter<HotConstance.View> implements HotConstance.Presenter {

    MeRetrofitHelper meRetrofit;
    /**
     * Holds the injected Fragment cast to BillFragment. Both the result callbacks and each
     * subscriber's activity come from it, so it must be the fragment that displays these lists.
     */
    BillFragment couUseFragment;
    @Inject
    public BillOrderPresenter(MeRetrofitHelper meRetrofit, Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // Throws ClassCastException when the bound Fragment is not a BillFragment.
        this.couUseFragment= (BillFragment) fragment;
    }

    @Override
    public void getHot(int page, int page_size) {

    }

    @Override
    public void noPraise(int id) {

    }

    @Override
    public void getHotMore(int page, int page_size) {
        // Reads the getHot endpoint but reports through the same getHotMoreSucceed and
        // getHotMoreField callbacks as getAllHotMore, so the fragment cannot tell which endpoint a
        // page came from.
        addSubscribe(meRetrofit.meApi.getHot(page,page_size)
                .compose(RxUtil.<List<HotBean>>rxSchedulerHelper())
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
                })
        );
    }

    @Override
    public void getAllHot(int page, int page_size) {
        // getAllHot and getAllHotMore call the same getAllHot endpoint with the same arguments;
        // this one feeds getHotSucceed and getHotField for a first load.
        addSubscribe(meRetrofit.meApi.getAllHot(page,page_size)
                .compose(RxUtil.<List<HotBean>>rxSchedulerHelper())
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
                })
        );
    }

    @Override
    public void getBill(int page, int page_size) {
        // Same request as getBillMore; only the callbacks differ, with getBillSucceed and
        // getBillField used here.
        addSubscribe(meRetrofit.meApi.getBill(page,page_size)
                .compose(RxUtil.<List<BillDataBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<BillDataBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<BillDataBean> couponBeen) {
                        // Example: if the response for page 2 is null, neither getBillSucceed nor
                        // getBillField runs.
                        if (couponBeen != null) {
                            couUseFragment.getBillSucceed(couponBeen);
                        }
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
        // Feeds getBillMoreSucceed and getBillMoreField, so the fragment's handling of later pages
        // is kept apart from the first load.
        addSubscribe(meRetrofit.meApi.getBill(page,page_size)
                .compose(RxUtil.<List<BillDataBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<BillDataBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<BillDataBean> couponBeen) {
                        if (couponBeen != null) {
                            couUseFragment.getBillMoreSucceed(couponBeen);
                        }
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

    }

    @Override
    public void getBillTrainMore(int page, int page_size) {

    }

    @Override
    public void getAllHotMore(int page, int page_size) {
        // Shares its callbacks with getHotMore, so the fragment's handling of later pages must
        // accept pages from either endpoint.
        addSubscribe(meRetrofit.meApi.getAllHot(page,page_size)
                .compose(RxUtil.<List<HotBean>>rxSchedulerHelper())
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
