/*
 * Declares the contract for an unpaid site list: paged loads through first and More callback
 * pairs, plus cancelOrder. For cancelOrder, the Succeed callback carries nothing and the Field
 * callback carries a String message.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.SiteOrderBean;

import java.util.List;

public interface UnPaySiteConstance {
    interface View extends BaseView {
        void getSiteSucceed(List<SiteOrderBean> bean);

        void getSiteField(String message);

        void getSiteMoreSucceed(List<SiteOrderBean> bean);

        void getSiteMoreField(String message);

        void cancelSucceed();

        void cancelField(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getSite(int page, int pageSize);

        void getSiteMore(int page, int pageSize);

        void cancelOrder(int orderId);
    }
}
