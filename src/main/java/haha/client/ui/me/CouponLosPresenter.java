/*
 * Loads pages of coupons for the fragment it was built with, using either the getCoupon or the
 * getCouponLose endpoint of meApi. Each request goes through RxUtil.rxSchedulerHelper and is
 * registered with addSubscribe, and its result goes straight to the fragment. First-page methods
 * report through getCouponSucceed or getCouponField. The More methods report through
 * getCouponMoreSucceed or getCouponMoreField, so the fragment gets separate callbacks for a fresh
 * load and a later page. The getCoupon pair subscribes with ProgressDialogSubscriber and the
 * getCouponLose pair with ErrorHandlerSubscriber, both built from the fragment's activity as it is
 * when the request starts.
 */
package haha.client.ui.me;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.CouponBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CouponLosPresenter extends RxPresenter<CouponConstance.View> implements CouponConstance.Presenter {
    MeRetrofitHelper meRetrofit;
    /**
     * Every callback below goes to this field, not to a view held by the base presenter.
     */
    CouLoseFragment couLoseFragment;

    @Inject
    public CouponLosPresenter(MeRetrofitHelper meRetrofit,Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // The cast throws ClassCastException unless the injected Fragment is a CouLoseFragment, so
        // this presenter can only be bound where that fragment is supplied.
        this.couLoseFragment = (CouLoseFragment)fragment;
    }


    @Override
    public void getCoupon(int page,int page_size) {
        addSubscribe(meRetrofit.meApi.getCoupon(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<List<CouponBean>>(couLoseFragment.getActivity()) {
                    @Override
                    public void onNext(List<CouponBean> couponBeen) {
                        // No null check here, unlike the More methods; the list is passed on as
                        // received.
                        couLoseFragment.getCouponSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, and only then is the
                        // fragment told of the failure.
                        super.onError(e);
                        couLoseFragment.getCouponField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getCouponMore(int page,int page_size) {
        addSubscribe(meRetrofit.meApi.getCoupon(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<List<CouponBean>>(couLoseFragment.getActivity()) {
                    @Override
                    public void onNext(List<CouponBean> couponBeen) {
                        // A null page is dropped silently, so neither More callback runs for it.
                        if(couponBeen !=null){
                            couLoseFragment.getCouponMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couLoseFragment.getCouponMoreField("获取数据失败");
                    }
                }));
    }


    @Override
    public void getCouponLose(int page,int page_size) {
        // Same flow as getCoupon, but against getCouponLose and with ErrorHandlerSubscriber
        // instead of ProgressDialogSubscriber.
        addSubscribe(meRetrofit.meApi.getCouponLose(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CouponBean>>(couLoseFragment.getActivity()) {
                    @Override
                    public void onNext(List<CouponBean> couponBeen) {
                        // Shares the first-page callback with getCoupon, so the fragment cannot
                        // tell from the call which endpoint answered.
                        couLoseFragment.getCouponSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        couLoseFragment.getCouponField("获取数据失败");

                    }
                }));
    }


    @Override
    public void getCouponLoseMore(int page,int page_size) {
        addSubscribe(meRetrofit.meApi.getCouponLose(page,page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<CouponBean>>(couLoseFragment.getActivity()) {
                    @Override
                    public void onNext(List<CouponBean> couponBeen) {
                        if(couponBeen !=null){
                            couLoseFragment.getCouponMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed later page goes to the More error callback, leaving the
                        // first-page error path untouched.
                        couLoseFragment.getCouponMoreField("获取数据失败");
                    }
                }));
    }
}
