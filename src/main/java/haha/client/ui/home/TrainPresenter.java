/*
 * Fetches banners, official entries, recommendations and cities through MeRetrofitHelper and
 * passes each result to the HomeTrainFragment given at construction. Results go to that fragment
 * directly rather than to mView, and each ErrorHandlerSubscriber receives the fragment's host
 * Activity at the moment its request is built. Requests are registered through addSubscribe from
 * RxPresenter. Only getRecommendMore reports a failure to the fragment; the other calls leave
 * errors to the base subscriber.
 */
package haha.client.ui.home;

import android.support.v4.app.Fragment;

import haha.client.base.RxPresenter;
import haha.client.bean.BannerBean;
import haha.client.bean.City;
import haha.client.bean.OfficialBean;
import haha.client.bean.RecommendBean;
import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.ui.home.adapter.TrainConstance;
import haha.client.ui.train.HomeTrainFragment;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class TrainPresenter extends RxPresenter<TrainConstance.View> implements TrainConstance.Presenter {
    /**
     * The injected Fragment after its downcast; every success callback in this class targets it.
     */
    HomeTrainFragment couUseFragment;
    MeRetrofitHelper meRetrofit;

    @Inject
    public TrainPresenter(MeRetrofitHelper meRetrofit, Fragment fragment) {
        this.meRetrofit = meRetrofit;
        // This throws ClassCastException unless the injected Fragment is a HomeTrainFragment.
        couUseFragment = (HomeTrainFragment) fragment;
    }


    @Override
    public void getBanner(String id) {
        addSubscribe(meRetrofit.meApi.getBanner(id)
                        .compose(RxUtil.<List<BannerBean>>rxSchedulerHelper())
                        .subscribeWith(new ErrorHandlerSubscriber<List<BannerBean>>(couUseFragment.getActivity()) {
                            @Override
                            public void onNext(List<BannerBean> couponBeen) {
                                couUseFragment.getBannerSucceed(couponBeen);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only the base error handling applies, and the fragment gets no
                                // failure callback for banners.
                                super.onError(e);
                            }
                        })
        );
    }

    @Override
    public void getOfficial() {
        addSubscribe(meRetrofit.meApi.getOfficicl()
                        .compose(RxUtil.<List<OfficialBean>>rxSchedulerHelper())
                        .subscribeWith(new ErrorHandlerSubscriber<List<OfficialBean>>((couUseFragment.getActivity())) {
                            @Override
                            public void onNext(List<OfficialBean> couponBeen) {
                                couUseFragment.getOfficialSucceed(couponBeen);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }

    @Override
    public void getRecommend(String city_id, int page, int page_size, String longitude, String latitude) {

        // getRecommend and getRecommendMore send the same request with the same arguments. They
        // differ only in the callback, so the method chosen decides whether the list goes to
        // getRecommendSucceed or getRecommendMoreSucceed.
        addSubscribe(meRetrofit.meApi.getRecommend(city_id, page, page_size, longitude, latitude)
                        .compose(RxUtil.<List<RecommendBean>>rxSchedulerHelper())
                        .subscribeWith(new ErrorHandlerSubscriber<List<RecommendBean>>((couUseFragment.getActivity())) {
                            @Override
                            public void onNext(List<RecommendBean> couponBeen) {
                                couUseFragment.getRecommendSucceed(couponBeen);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }

    @Override
    public void getRecommendMore(String city_id, int page, int page_size, String longitude, String latitude) {
        addSubscribe(meRetrofit.meApi.getRecommend(city_id, page, page_size, longitude, latitude)
                        .compose(RxUtil.<List<RecommendBean>>rxSchedulerHelper())
                        .subscribeWith(new ErrorHandlerSubscriber<List<RecommendBean>>((couUseFragment.getActivity())) {
                            @Override
                            public void onNext(List<RecommendBean> couponBeen) {
                                couUseFragment.getRecommendMoreSucceed(couponBeen);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // After base handling, a failed further page is signalled through
                                // getRecommendField.
                                couUseFragment.getRecommendField();
                            }
                        })
        );
    }

    @Override
    public void getCitys() {

        // Cities here come from meApi, not from the position API used by PositionActivityPresent.
        addSubscribe(meRetrofit.meApi.getCities()
                        .compose(RxUtil.<List<City>>rxSchedulerHelper())
                        .subscribeWith(new ErrorHandlerSubscriber<List<City>>((couUseFragment.getActivity())) {
                            @Override
                            public void onNext(List<City> cities) {
                                couUseFragment.getCitySucceed(cities);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }
}
