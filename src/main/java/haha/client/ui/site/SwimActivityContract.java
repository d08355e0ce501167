/*
 * Pairs the swim purchase presenter, which submits a site id and ticket count, with the view that
 * receives the resulting SiteCommit.
 */
package haha.client.ui.site;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.SiteCommit;

public class SwimActivityContract {

    interface Presenter extends BasePresenter<View> {
        void setSiteCommit(int id,int num);
    }
    interface View extends BaseView {
        void setSiteCommit(SiteCommit siteCommit);
    }
}
