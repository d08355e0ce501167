/*
 * Declares the contract for an uncommented pact list that also loads service info, user info and
 * user number data. Pact pages arrive through separate callback pairs for the first load and for
 * More loads.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.PactOrderBean;
import haha.client.bean.ServiceBean;
import haha.client.bean.UserData;

import java.util.List;

public interface UnCommentPactConstance {

    interface View extends BaseView {
        void getPactSucceed(List<PactOrderBean> bean);

        void getPactField(String message);

        void getPactMoreSucceed(List<PactOrderBean> bean);

        void getPactMoreField(String message);

        void getServiceSucceed(ServiceBean bean);

        void getServiceField(String message);

        /**
         * getNumberData has no Field counterpart, and setShare has no callback of its own in this
         * View.
         */
        void getNumberData(UserData bean);

        void getUserInfoSucceed();

        void getUserInfoField(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getPact(int page, int pageSize);

        void getPactMore(int page, int pageSize);

        void getSerVice();

        void getUserInfo();

        void getUserData();

        void setShare();


    }
}
