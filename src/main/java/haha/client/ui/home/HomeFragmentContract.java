/*
 * Pairs the home screen's presenter and view interfaces: each presenter request has one view
 * callback for its result, getHomeItem delivering a list of HomeItem, getToken a TokenMessage, and
 * getCitys arriving as getCitySucceed.
 */
package haha.client.ui.home;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.City;
import haha.client.bean.HomeItem;
import haha.client.bean.TokenMessage;

import java.util.List;

/**
 * MVP：V,P 接口,首页接口
 */
public class HomeFragmentContract {

    interface Present extends BasePresenter<View> {
        //获取首页Item消息
        void getHomeItem(String longitude, String latitude, String cate_id, String keyword,
                         String data, String open, String close, String city_id, String area_id,
                         String capacity, String outside, String sort, int page, int page_size);

        //获取融云云token
        void getToken(String userId, String name, String portraitUri);

        //获取城市
        void getCitys();
    }

    interface View extends BaseView {
        /**
         * Receives the page of items requested with the matching presenter call.
         */
        void getHomeItem(List<HomeItem> list);

        void getToken(TokenMessage tokenMessage);

        void getCitySucceed(List<City> list);
    }
}
