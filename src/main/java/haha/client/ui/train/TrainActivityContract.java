/*
 * Declares the train screen's contract: the Presenter takes requests for train items, share data
 * and cities, and the View receives the results through its callbacks.
 */
package haha.client.ui.train;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.City;
import haha.client.bean.ShareBean;
import haha.client.bean.TrainItem;

import java.util.List;

public class TrainActivityContract {

    interface View extends BaseView {
        void getTrain(List<TrainItem> mTrainBeanList);

        void getTrainSearch(List<TrainItem> mTrainBeanList);

        void getCitySucceed(List<City> beanList);

        void getShareSucceed(ShareBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * In TrainActivityPrensent, isSearch decides whether keyword is sent or replaced by an
         * empty string; lo and la go into the request unchanged.
         */
        void getTrain(String cate, String city_id, String area_id, String keyword, int page, int page_size,
                      boolean isSearch, String lo, String la);

        void getShareData(int id);

        void getCitys();
    }
}
