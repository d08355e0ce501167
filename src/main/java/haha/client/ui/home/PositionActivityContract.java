/*
 * An MVP contract that pairs view callbacks with presenter requests. The activity calls getCities
 * and getHotCities on the presenter and receives the lists through the View methods of the same
 * names.
 */
package haha.client.ui.home;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.City;
import haha.client.bean.TrainItem;

import java.util.List;

class PositionActivityContract {

    interface View extends BaseView {
        void getSearchTrainSucceed(List<TrainItem> trainItems);

        void getMoreSearchTrainSucceed(List<TrainItem> trainItems);

        void getField();

        void getMoreField();

        void getCities(List<City> mCities);

        void getHotCities(List<City> mCities);
    }

    /**
     * The train-search methods take a city id, keywords, a page number and a type.
     */
    interface Present extends BasePresenter<View> {
        void getSearchTrain(String cityId, String keywords, int currentPage, int type);
        void getMoreSearchTrain(String cityId, String keywords, int currentPage, int type);

        void getCities();
        void getHotCities();


    }

}
