/*
 * Loads cities, areas and site lists for the site screen and hands each result back to the
 * attached view. Every method follows one shape: it calls an API object on RetrofitHelper, applies
 * RxUtil.rxSchedulerHelper through compose, and subscribes an ErrorHandlerSubscriber built with
 * the view cast to Activity. The resulting subscription is then passed to addSubscribe. Each
 * onNext makes exactly one View callback, so results arrive through the View rather than as return
 * values.
 */
package haha.client.ui.site;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.Area;
import haha.client.bean.City;
import haha.client.bean.HomeItem;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class SiteActivityPrensent extends RxPresenter<SiteActivityContract.View> implements SiteActivityContract.Present {
    /**
     * 页码，初始值为 1
     */
    private int page = 1;

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SiteActivityPrensent(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getCites() {
        addSubscribe(mRetrofitHelper.mPositionApi.getCities()
                .compose(RxUtil.<List<City>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<City>>((Activity) mView) {
            @Override
            public void onNext(List<City> cities) {
                mView.getCites(cities);
            }
        }));
    }

    @Override
    public void getArea(int id) {
        addSubscribe(mRetrofitHelper.mPositionApi.getAreas(id)
                .compose(RxUtil.<List<Area>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<Area>>((Activity) mView) {
            @Override
            public void onNext(List<Area> areas) {
                mView.getArea(areas);
            }
        }));
    }

    @Override
    public void getHomeItem(String longitude, String latitude, String cate_id, String keyword, String date, String start, String end, String city, String area, String number, String in_out_door, String sort_type, int current, int pageSize, final boolean isSearch) {
        addSubscribe(mRetrofitHelper.mSiteApi.getHomeItem(longitude,
                latitude,
                cate_id,
                keyword,
                date,
                start,
                end,
                city,
                area,
                number,
                in_out_door,
                sort_type,
                current,
                pageSize)
                .compose(RxUtil.<List<HomeItem>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HomeItem>>((Activity) mView) {
            @Override
            public void onNext(List<HomeItem> resultsBeans) {
                // One endpoint feeds two View callbacks: with isSearch true the list goes to
                // getSearch, otherwise to getHomeItem, so the caller decides which list gets
                // refreshed.
                if (isSearch){
                    mView.getSearch(resultsBeans);
                }else {
                    mView.getHomeItem(resultsBeans);
                }
            }
        }));
    }

    @Override
    public void getSearch(String longitude, String latitude, String keyword) {
        addSubscribe(mRetrofitHelper.mSiteApi.getSearch(longitude, latitude, keyword)
                .compose(RxUtil.<List<HomeItem>>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<List<HomeItem>>((Activity) mView) {
            @Override
            public void onNext(List<HomeItem> searches) {
                mView.getSearch(searches);
            }
        }));
    }

}
