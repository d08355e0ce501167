/*
 * Fetches train listings, share data and cities over HTTP and hands each result to the attached
 * view. Every method takes an API observable from the injected RetrofitHelper, applies RxUtil's
 * scheduler transformer and subscribes with a subscriber built from mView cast to Activity. The
 * resulting subscription is registered through addSubscribe. onNext then forwards the payload to a
 * View callback. A view that is an Activity must be attached before any request is made, because
 * the cast runs when the subscriber is created.
 */
package haha.client.ui.train;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.City;
import haha.client.bean.ShareBean;
import haha.client.bean.TrainItem;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ErrorHandlerSubscriber;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class TrainActivityPrensent extends RxPresenter<TrainActivityContract.View>
        implements TrainActivityContract.Presenter {


    /**
     * Only dependency; supplies both mTrainApi and mPositionApi.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public TrainActivityPrensent(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    /**
     * Sends train listings to mView.getTrain. getTrainSearch is never called here, whether or not
     * isSearch is set.
     */
    @Override
    public void getTrain(String cate, String city_id, String area_id, String keyword, int page, int page_size, final boolean isSearch, String lo, String la) {
        // Both branches call getSiteSearch. Only the search branch forwards keyword; for example,
        // keyword "abc" with isSearch false still sends "".
        if (isSearch) {
            addSubscribe(mRetrofitHelper.mTrainApi.getSiteSearch(cate, city_id, area_id, keyword, page, page_size, lo,
                    la)
                    .compose(RxUtil.<List<TrainItem>>rxSchedulerHelper())
                    .subscribeWith(new ErrorHandlerSubscriber<List<TrainItem>>((Activity) mView) {
                        @Override
                        public void onNext(List<TrainItem> trainItems) {
                            // Both arms deliver to the same getTrain callback, so the view cannot
                            // tell a search result from a plain listing.
                            if (isSearch)
                                mView.getTrain(trainItems);
                            else
                                mView.getTrain(trainItems);
                        }
                    }));
        } else {
            addSubscribe(mRetrofitHelper.mTrainApi.getSiteSearch(cate, city_id, area_id, "", page, page_size, lo,
                    la)
                    .compose(RxUtil.<List<TrainItem>>rxSchedulerHelper())
                    .subscribeWith(new ErrorHandlerSubscriber<List<TrainItem>>((Activity) mView) {
                        @Override
                        public void onNext(List<TrainItem> trainItems) {
                            if (isSearch)
                                mView.getTrain(trainItems);
                            else
                                mView.getTrain(trainItems);
                        }
                    }));
        }

    }

    @Override
    public void getShareData(int id) {
        addSubscribe(mRetrofitHelper.mTrainApi.getShareData(id)
                .compose(RxUtil.<ShareBean>rxSchedulerHelper())
                .subscribeWith(new ErrorHandlerSubscriber<ShareBean>((Activity) mView) {
                    @Override
                    public void onNext(ShareBean trainItems) {
                        mView.getShareSucceed(trainItems);
                    }
                }));
    }

    @Override
    public void getCitys() {
        // The city list uses ProgressDialogSubscriber rather than ErrorHandlerSubscriber, unlike
        // the other two requests.
        addSubscribe(mRetrofitHelper.mPositionApi.getCities()
                .compose(RxUtil.<List<City>>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<List<City>>((Activity) mView) {
                    @Override
                    public void onNext(List<City> cities) {
                        mView.getCitySucceed(cities);
                    }


                }));
    }

}
