/*
 * Fetches pact lists, service details, user info, user data and share rewards from meApi and hands
 * results straight to the MeFragment it was built with, not to mView. Each method builds a
 * request, applies the scheduler helper, subscribes with a subscriber given the fragment's
 * activity, and registers it through addSubscribe. Paging is up to the caller: getPact and
 * getPactMore use the same endpoint with the same page arguments and differ only in which fragment
 * callbacks they use. getUserInfo also writes the response into AccountManager before telling the
 * fragment.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import com.google.common.base.Strings;

import haha.client.base.RxPresenter;
import haha.client.bean.Coupon;
import haha.client.bean.LoginOkBean;
import haha.client.bean.PactOrderBean;
import haha.client.bean.ServiceBean;
import haha.client.bean.UserData;
import haha.client.model.account.AccountManager;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.ui.me.MeFragment;
import haha.client.ui.me.constance.UnCommentPactConstance;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;

import java.util.List;

import javax.inject.Inject;

public class MePresenter extends RxPresenter<UnCommentPactConstance.View> implements UnCommentPactConstance.Presenter {
    MeRetrofitHelper meRetrofit;
    MeFragment meFragment;

    @Inject
    public MePresenter(MeRetrofitHelper meRetrofit, Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // The injected Fragment must be a MeFragment; any other type throws ClassCastException
        // here, when the presenter is constructed.
        this.meFragment = (MeFragment) fragment;
    }

    @Override
    public void getPact(int page, int page_size) {//获取我的约球列表
        addSubscribe(meRetrofit.meApi.getUnCommentPact(page, page_size)
                .compose(RxUtil.<List<PactOrderBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<PactOrderBean>>(meFragment.getActivity()) {
                    @Override
                    public void onNext(List<PactOrderBean> couponBeen) {
                        // The first page goes to getPactSucceed without a null check, while
                        // getPactMore below drops a null list.
                        meFragment.getPactSucceed(couponBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base handler runs first, then the fragment receives the fixed text
                        // "获取数据失败".
                        meFragment.getPactField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getPactMore(int page, int page_size) {
        addSubscribe(meRetrofit.meApi.getUnCommentPact(page, page_size)
                .compose(RxUtil.<List<PactOrderBean>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<PactOrderBean>>(meFragment.getActivity()) {
                    @Override
                    public void onNext(List<PactOrderBean> couponBeen) {
                        // A null page is dropped silently: neither getPactMoreSucceed nor
                        // getPactMoreField is called.
                        if (couponBeen != null) {
                            meFragment.getPactMoreSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        meFragment.getPactMoreField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getSerVice() {//获取客服信息
        addSubscribe(meRetrofit.meApi.getService()
                .compose(RxUtil.<ServiceBean>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<ServiceBean>(meFragment.getActivity()) {
                    @Override
                    public void onNext(ServiceBean couponBeen) {
                        if (couponBeen != null) {
                            meFragment.getServiceSucceed(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        meFragment.getServiceField("获取数据失败");
                    }
                }));
    }

    @Override
    public void getUserInfo() {// 获取userinfo
        addSubscribe(meRetrofit.meApi.getUserInfo()
                .compose(RxUtil.<LoginOkBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<LoginOkBean>(meFragment.getActivity()) {
                    @Override
                    public void onNext(LoginOkBean couponBeen) {
                        if (couponBeen != null) {
                            // The account is stored before getUserInfoSucceed is called, so the
                            // fragment can read the fresh data from AccountManager inside that
                            // callback.
                            AccountManager.getInstance(meFragment.getContext()).storeAccount(couponBeen);
                            meFragment.getUserInfoSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here, and in getUserData and setShare, a failure goes only to the base
                        // subscriber; the fragment gets no failure callback.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getUserData() {// 获取userdata
        addSubscribe(meRetrofit.meApi.getMeData()
                .compose(RxUtil.<UserData>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<UserData>(meFragment.getActivity()) {
                    @Override
                    public void onNext(UserData couponBeen) {
                        if (couponBeen != null) {
                            meFragment.getNumberData(couponBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void setShare() {
        addSubscribe(meRetrofit.meApi.setShare()
                .compose(RxUtil.<Coupon>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<Coupon>(meFragment.getActivity()) {
                    @Override
                    public void onNext(Coupon couponBeen) {
                        // The toast appears only when the response, its coupon and a non-empty
                        // description are all present. If any of them is missing, nothing is
                        // shown.
                        if (couponBeen != null && couponBeen.getCoupon() != null
                                && !Strings.isNullOrEmpty(couponBeen.getCoupon().getDesc())) {
                            ToastUtil.shortShow("" + couponBeen.getCoupon().getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


}
