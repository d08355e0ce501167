/*
 * Declares the contract for a train order list that can also bind another account and look up
 * cities by name. Presenter requests report to Succeed and Field pairs of View callbacks. The
 * first page and further pages of trains arrive through separate pairs.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.AllTrainBean;
import haha.client.bean.CityBean;

import java.util.List;

public interface AllTrainOrderConstance {

    interface View extends BaseView {
        /**
         * The set pair is not named after any request here. getUserInfo is the one Presenter call
         * with no callback named to match it.
         */
        void setSucceed();

        void setField(String message);

        void bindSucceed();

        void bindField(String message);

        void getTrainSucceed(List<AllTrainBean> bean);

        void getTrainField(String message);

        void getTrainMoreSucceed(List<AllTrainBean> bean);

        void getTrainMoreField(String message);

        void cancelSucceed();

        void cancelField(String message);

        void getCitySucceed(List<CityBean> bean);

        void getCityField(String message);


    }

    interface Presenter extends BasePresenter<View> {
        void bindOtherAccount(String phone, String code, String name, String idCard);

        void getUserInfo();

        void getTrain(int page, int pageSize);

        void getTrainMore(int page, int pageSize);

        void cancelOrder(int orderId);

        void getCity(String name);
    }
}
