/*
 * Declares the contract for an unpaid pact list: paged loads through first and More callback
 * pairs, plus cancelOrder. For cancelOrder, the Succeed callback carries nothing and the Field
 * callback carries a String message.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.PactOrderBean;

import java.util.List;

public interface UnPayPactConstance {
    interface View extends BaseView {
        void getPactSucceed(List<PactOrderBean> bean);

        void getPactField(String message);

        void getPactMoreSucceed(List<PactOrderBean> bean);

        void getPactMoreField(String message);

        void cancelSucceed();

        void cancelField(String message);

    }

    interface Presenter extends BasePresenter<View> {
        void getPact(int page, int pageSize);

        void getPactMore(int page, int pageSize);

        void cancelOrder(int orderId);

    }
}
