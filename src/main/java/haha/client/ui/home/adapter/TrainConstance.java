/*
 * Contract between a view and its presenter: each Presenter request reports back through the
 * matching View callback. For example, getBanner ends in getBannerSucceed, and getCitys ends in
 * getCitySucceed or getCityField.
 */
package haha.client.ui.home.adapter;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.BannerBean;
import haha.client.bean.City;
import haha.client.bean.OfficialBean;
import haha.client.bean.RecommendBean;

import java.util.List;

public interface TrainConstance {

    interface View extends BaseView{
        void getBannerSucceed(List<BannerBean> data);
        void getOfficialSucceed(List<OfficialBean> data);
        void getRecommendSucceed(List<RecommendBean> data);
        void getRecommendMoreSucceed(List<RecommendBean> data);
        void getRecommendField();
        void getCitySucceed(List<City> citys);
        void getCityField(String field);
    }

    interface Presenter extends BasePresenter<View>{
        void getBanner(String city);
        void getOfficial();
        void getRecommend(String city,int age,int type,String longitude,String latitude);
        //更多课程
        void getRecommendMore(String city,int age,int pag,String longitude,String latitude);
        void getCitys();
    }
}
