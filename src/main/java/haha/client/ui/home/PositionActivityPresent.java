/*
 * Loads city lists and site searches over HTTP and hands each result to the view through its
 * contract callbacks. Every request is wrapped in an ErrorHandlerSubscriber built from the view
 * cast to an Activity, and is registered with addSubscribe from RxPresenter. getSearchTrain
 * fetches the city list, caches it in citiesList and searches by the id of the city whose name
 * matches. getMoreSearchTrain pages further using that cache, so it issues a request only after a
 * getSearchTrain call has filled it.
 */
package haha.client.ui.home;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.City;
import haha.client.bean.TrainItem;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.util.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PositionActivityPresent extends RxPresenter<PositionActivityContract.View>implements PositionActivityContract.Present {
    private RetrofitHelper mRetrofitHelper;
    /**
     * Cache written by getSearchTrain and read by getMoreSearchTrain to turn a city name into its
     * id; it stays empty until the first search response arrives.
     */
    private List<City> citiesList;

    @Inject
    public PositionActivityPresent(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        citiesList = new ArrayList<>();
    }

    @Override
    public void getCities() {
        addSubscribe(mRetrofitHelper.mPositionApi.getCities()
                        .compose(RxUtil.<List<City>>rxSchedulerHelper())
                        .subscribeWith(new ErrorHandlerSubscriber<List<City>>((Activity) mView) {
                            @Override
                            public void onNext(List<City> cities) {
                                mView.getCities(cities);
                            }
                        })
        );
    }

    @Override
    public void getHotCities() {
        addSubscribe(mRetrofitHelper.mPositionApi.getHotCities()
                        .compose(RxUtil.<List<City>>rxSchedulerHelper())
                        .subscribeWith(new ErrorHandlerSubscriber<List<City>>((Activity) mView) {
                            @Override
                            public void onNext(List<City> cities) {
                                mView.getHotCities(cities);
                            }
                        })
        );
    }

    @Override
    public void getSearchTrain(String cate, String city, int page, int page_size) {


        // Threads are chosen explicitly here: the request runs on io, the cache is refreshed on
        // the main thread, the name lookup and follow-up search run on io again, and results reach
        // the view on the main thread.
        addSubscribe(mRetrofitHelper.mTrainApi.getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(cities -> {
                    // Clearing first makes the cache mirror the latest response instead of piling
                    // up entries across repeated searches.
                    citiesList.clear();
                    citiesList.addAll(cities);
                })
                .observeOn(Schedulers.io())

                // search with the id of the city matching the given name
                .flatMap(cities -> {
                    // Matching is exact and case-sensitive through String.equals, and the first
                    // match wins; for example a City named "Shanghai" with id 7 yields a site
                    // search with city id "7" and the other string arguments empty.
                    for (City city1 : cities) {
                        if (city.equals(city1.getName())) {
                            return mRetrofitHelper.mTrainApi.getSiteSearch("", String.valueOf(city1.getId()), "", cate, page,
                                    page_size, "", "");
                        }
                    }
                    return null;
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlerSubscriber<List<TrainItem>>((Activity) mView) {
                    @Override
                    public void onNext(List<TrainItem> trainItems) {
                        mView.getSearchTrainSucceed(trainItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handler runs, getField tells the view that the first page
                        // failed.
                        mView.getField();
                    }
                })
        );

    }

    @Override
    public void getMoreSearchTrain(String cate, String city, int page, int page_size) {
        // Each cached city whose name matches starts its own request. An empty cache or no match
        // sends nothing and calls neither callback.
        for (City city1 : citiesList) {
            if (city.equals(city1.getName())) {
                addSubscribe(mRetrofitHelper.mTrainApi.getSiteSearch("", String.valueOf(city1.getId()), "", cate, page,
                        page_size, "", "")
                        .compose(RxUtil.<List<TrainItem>>rxSchedulerHelper())
                        .subscribeWith(new ErrorHandlerSubscriber<List<TrainItem>>((Activity) mView) {
                            @Override
                            public void onNext(List<TrainItem> trainItems) {
                                mView.getMoreSearchTrainSucceed(trainItems);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Failure of a further page goes to getMoreField, kept apart from
                                // getField, which handles the first page.
                                mView.getMoreField();
                            }
                        })
                );
            }
        }
    }
}
