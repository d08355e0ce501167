/*
 * Declares the contract for an unpaid train list: paged loads through first and More callback
 * pairs, plus cancelOrder. For cancelOrder, the Succeed callback carries nothing and the Field
 * callback carries a String message.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.AllTrainBean;

import java.util.List;

public interface UnPayTrainConstance {
    interface View extends BaseView {
        void getTrainSucceed(List<AllTrainBean> bean);

        void getTrainField(String message);

        void getTrainMoreSucceed(List<AllTrainBean> bean);

        void getTrainMoreField(String message);

        void cancelSucceed();

        void cancelField(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getTrain(int page, int pageSize);

        void getTrainMore(int page, int pageSize);

        void cancelOrder(int orderId);

    }
}
