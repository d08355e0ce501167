/*
 * Implements the home screen presenter by issuing three network requests and pushing each result
 * to the attached view. Home items and cities go through the RetrofitHelper APIs with RxUtil's
 * scheduler transformer and an ErrorHandlerSubscriber, while the token request uses the
 * RongRetrofit API with explicit threads. Every subscription is handed to addSubscribe from
 * RxPresenter, and the view field mView must be set before any request.
 */
package haha.client.ui.home;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.City;
import haha.client.bean.HomeItem;
import haha.client.bean.TokenMessage;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.http.RongRetrofit;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.util.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 首页P
 */
public class HomeFragmentPresent extends RxPresenter<HomeFragmentContract.View>
        implements HomeFragmentContract.Present {
    private RetrofitHelper mRetrofitHelper;
    private RongRetrofit mRongRetrofit;

    @Inject
    public HomeFragmentPresent(RetrofitHelper mRetrofitHelper, RongRetrofit mRongRetrofit) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRongRetrofit = mRongRetrofit;
    }

    //获取首页item的消息
    @Override
    public void getHomeItem(String longitude, String latitude, String cate_id, String keyword,
                            String data, String open, String close, String city_id, String area_id,
                            String capacity, String outside, String sort,
                            int page, int page_size) {
        // All filter and paging arguments go to mSiteApi.getHomeItem unchanged; the subscriber is
        // built with the context of mView cast to Fragment, so the view must be a Fragment or this
        // call throws ClassCastException.
        addSubscribe(mRetrofitHelper.mSiteApi.getHomeItem(longitude, latitude, cate_id, keyword, data, open,
                close, city_id, area_id, capacity, outside, sort, page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HomeItem>>(((Fragment) mView).getContext()) {
                    @Override
                    public void onNext(List<HomeItem> list) {
                        mView.getHomeItem(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    //获取融云云的token
    @Override
    public void getToken(String userId, String name, String portraitUri) {
        // The request runs on the io scheduler and the result reaches mView on the Android main
        // thread; an error ends it without any callback to the view.
        addSubscribe(mRongRetrofit.mRongApi.getToken(userId, name, portraitUri).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tokenMessage -> mView.getToken(tokenMessage), throwable -> {
                }));
    }

    @Override
    public void getCitys() {
        addSubscribe(mRetrofitHelper.mPositionApi.getCities()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<City>>(((Fragment) mView).getContext()) {
                    @Override
                    public void onNext(List<City> list) {
                        mView.getCitySucceed(list);
                    }
                }));
    }
}
