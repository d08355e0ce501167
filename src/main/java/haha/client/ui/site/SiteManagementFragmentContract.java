/*
 * Declares the calls between a day fragment and its presenter. The presenter fetches a day's
 * yards, submits a booking or a change of an existing order, and loads content for a site and
 * category. Each request reports back through a View method.
 */
package haha.client.ui.site;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.ContengBean;
import haha.client.bean.SiteCommit;
import haha.client.bean.SiteManagementItem;

import java.util.List;

public class SiteManagementFragmentContract {
    interface View extends BaseView {

        /**
         * Called with the yard list for the site_id, cate_id and date given to getTabSite.
         */
        void getTabSiteSuccess(List<SiteManagementItem> mSiteManagementItem);

        void setSiteCommit(SiteCommit messageBean);

        void setChangeCommit(SiteCommit messageBean);


        void getContengSucceed(ContengBean modifyPasswordResultBean);

        /**
         * Receives a failure message in place of data when getContent fails.
         */
        void getContentField(String messageBeann);

    }

    interface Presenter extends BasePresenter<SiteManagementFragmentContract.View> {


        void getTabSite(int id, int cate_id, String time);

        void setSiteCommit(String date, String json);

        /**
         * Same as setSiteCommit but with the orderId of an existing order; its result arrives at
         * View.setChangeCommit.
         */
        void setSisetChangeCommitteCommit(int orderId, String data, String json);

        void getContent(int id, int cate_id);

    }
}
