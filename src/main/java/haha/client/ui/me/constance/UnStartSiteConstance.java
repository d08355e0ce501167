/*
 * Declares a paged site list contract. getSite and getSiteMore each report to their own pair of
 * View callbacks: one receives a list of SiteOrderBean, the other a String message.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.SiteOrderBean;

import java.util.List;

public interface UnStartSiteConstance {
    interface View extends BaseView {
        void getSiteSucceed(List<SiteOrderBean> bean);

        void getSiteField(String message);

        void getSiteMoreSucceed(List<SiteOrderBean> bean);

        void getSiteMoreField(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getSite(int page,int pageSize);

        void getSiteMore(int page,int  pageSize);

    }
}
