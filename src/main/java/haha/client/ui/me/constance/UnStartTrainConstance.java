/*
 * Declares a paged train list contract. getTrain and getTrainMore each report to their own pair of
 * View callbacks: one receives a list of AllTrainBean, the other a String message.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.AllTrainBean;

import java.util.List;

public interface UnStartTrainConstance {
    interface View extends BaseView {
        void getTrainSucceed(List<AllTrainBean> bean);

        void getTrainField(String message);

        void getTrainMoreSucceed(List<AllTrainBean> bean);

        void getTrainMoreField(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getTrain(int page,int pageSize);

        void getTrainMore(int page,int  pageSize);

    }
}
