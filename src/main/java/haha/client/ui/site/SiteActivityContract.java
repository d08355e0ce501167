/*
 * Pairs a site screen's view callbacks with the presenter requests that feed them. Each Present
 * method starts a load, and its result comes back through the View method of the matching name.
 * Neither interface has the public modifier, so only code in haha.client.ui.site can implement or
 * call them.
 */
package haha.client.ui.site;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.Area;
import haha.client.bean.City;
import haha.client.bean.HomeItem;

import java.util.List;

public class SiteActivityContract {
    interface View extends BaseView{
        void getCites(List<City> cities);

        void getArea(List<Area> areas);

        void getHomeItem(List<HomeItem> resultsBeans);

        void getSearch(List<HomeItem> search);
    }

    interface Present extends BasePresenter<View>{
        void getCites();

        void getArea(int id);

        /**
         * isSearch chooses whether the loaded list is delivered to getSearch or to getHomeItem on
         * the View.
         */
        void getHomeItem(String longitude,
                         String latitude,
                         String cate_id,
                         String keyword,
                         String date,
                         String start,
                         String end,
                         String city,
                         String area,
                         String number,
                         String in_out_door,
                         String sort_type,
                         int current,
                         int pageSize,
                         boolean isSearch);

        void getSearch(String longitude,
                       String latitude,
                       String keyword);
    }
}
