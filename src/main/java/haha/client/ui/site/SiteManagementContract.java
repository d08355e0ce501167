/*
 * Declares the view callbacks and presenter requests for site management. Each presenter request
 * has a matching *Success callback on the view.
 */
package haha.client.ui.site;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.SiteManagementTypeItem;

import java.util.List;

public class SiteManagementContract {
    interface View extends BaseView {

        void getAllSiteDateSuccess(List<SiteManagementTypeItem> siteManagementTypeItems);

        void getChooseSiteDateSuccess(List<SiteManagementTypeItem> siteManagementTypeItems);

        void getNoChooseSiteDateSuccess(List<SiteManagementTypeItem> siteManagementTypeItems);

        /**
         * The position argument is the one passed to deleteSiteDate or addChooseSite, letting the
         * view update that row.
         */
        void deleteSiteDateSuccess(int position);

        void addChooseSiteSuccess(int position);
    }

    /**
     * Its methods return nothing; results reach the view only through the View callbacks above.
     */
    interface Presenter extends BasePresenter<SiteManagementContract.View> {


        void getAllSiteDate();

        void getChooseSiteDate();

        void getNoChooseSiteDate();

        void deleteSiteDate(int id, int position);

        void addChooseSite(int id, int position);

    }
}
