/*
 * Fetches pages of coupons from meApi, from getCoupon or from getCouponLose, and hands each result
 * straight to the CouUseFragment it was built with. Every request passes through
 * RxUtil.rxSchedulerHelper and is kept with addSubscribe. All four methods subscribe with
 * ErrorHandlerSubscriber built from the fragment's activity at the time of the call. First-page
 * calls end in getCouponSucceed or getCouponField, and later pages end in getCouponMoreSucceed or
 * getCouponMoreField.
 */
package haha.client.ui.me;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.CouponBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CouponPresenter extends RxPresenter<CouponConstance.View> implements CouponConstance.Presenter {
    MeRetrofitHelper meRetrofit;
    /**
     * Receives every success and failure callback; the base presenter's view is not used by the
     * methods here.
     */
    CouUseFragment couUseFragment;

    @Inject
    public CouponPresenter(MeRetrofitHelper meRetrofit,Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // Throws ClassCastException unless the supplied Fragment is a CouUseFragment, so the
        // binding that provides Fragment must match this presenter.
        this.couUseFragment = (CouUseFragment)fragment;
    }


    @Override
    public void getCoupon(int page,int page_size) {
        addSubscribe(meRetrofit.meApi.getCoupon(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CouponBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<CouponBean> couponBeen) {
                        // Passed on with no null check, unlike the More variants.
                        couUseFragment.getCouponSucceed(couponBeen);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The base handler sees the error before the fragment gets the fixed
                        // failure message.
                        super.onError(e);
                        couUseFragment.getCouponField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getCouponMore(int page,int page_size) {
        addSubscribe(meRetrofit.meApi.getCoupon(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CouponBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<CouponBean> couponBeen) {
                        // A null page is skipped, so the fragment gets neither the More success
                        // nor the More failure callback for it.
                        if(couponBeen !=null){
                            couUseFragment.getCouponMoreSucceed(couponBeen);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couUseFragment.getCouponMoreField("获取数据失败");
                    }
                }));
    }


    @Override
    public void getCouponLose(int page,int page_size) {
        // The first page of expired coupons is delivered through getCouponSucceed, as getCoupon's.
        addSubscribe(meRetrofit.meApi.getCouponLose(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CouponBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<CouponBean> couponBeen) {
                        couUseFragment.getCouponSucceed(couponBeen);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reuses the first-page failure callback of getCoupon, so both endpoints'
                        // first-page errors reach the fragment the same way.
                        couUseFragment.getCouponField("获取数据失败");
                    }
                }));
    }


    @Override
    public void getCouponLoseMore(int page,int page_size) {
        // Delivers later pages of expired coupons through the same getCouponMoreSucceed callback
        // as getCouponMore.
        addSubscribe(meRetrofit.meApi.getCouponLose(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CouponBean>>(couUseFragment.getActivity()) {
                    @Override
                    public void onNext(List<CouponBean> couponBeen) {
                        if(couponBeen !=null){
                            couUseFragment.getCouponMoreSucceed(couponBeen);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failure message is the same fixed text in every method; only the
                        // callback tells first page from later page.
                        couUseFragment.getCouponMoreField("获取数据失败");
                    }
                }));
    }
}
