/*
 * Declares the contract for a ball list screen that can also load a site detail. getBall and
 * getBallMore take a sort String, a VIP int and paging. Each reports through its own Succeed and
 * Field pair, so the first page and further pages arrive separately.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.BallBean;
import haha.client.bean.SiteDetailBean;

import java.util.List;

public interface BallConstance {

    interface View extends BaseView {
        void getBallSucceed(List<BallBean> data);

        void getBallField(String message);

        void getBallMoreSucceed(List<BallBean> data);

        void getBallMoreField(String message);

        void getSiteDetailSucceed(SiteDetailBean bean);

        void getSiteDetailField(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getBall(String sort,int VIP,int page,int pageSize);

        void getBallMore(String sort,int VIP,int page,int pageSize);

        void getSiteDetails(int orderId);

    }
}
