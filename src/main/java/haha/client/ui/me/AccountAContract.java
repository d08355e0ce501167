/*
 * Pairs a presenter and a view for account screens. The presenter declares the requests: user
 * info, checking and setting a pay password, a forgotten-password flow with an SMS code, paged pay
 * records, and year/month data. The view declares one callback per outcome, usually a success
 * method and a matching "Field" method for failure. Paging has separate first-page and
 * further-page calls, each taking page and pageSize.
 */
package haha.client.ui.me;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.AccountBean;
import haha.client.bean.LoginOkBean;
import haha.client.bean.YearBean;

import java.util.List;

public interface AccountAContract {
    interface Presenter extends BasePresenter<View> {
        void getUserInfo();

        void verifyPassword(String password);

        void newPassword(String password, String passwordAgain);

        void payForget(String code, String phoneNO);

        void getPayData(int page, int pageSize);

        /**
         * Same parameters as getPayData. Its results pair by name with getMoreSucceed and
         * getMoreField rather than with getPayData.
         */
        void getPayMoreData(int page, int pageSize);

        void getYearAndMonth(String str);

        void verify(String code, String password, String verifyCode);

        /**
         * 发送获取短信验证码
         *
         * @param phoneNO
         */
        void getSms(String phoneNO);

    }

    /**
     * Each request normally ends in one of these callbacks, for example verifySucceed or
     * verifyField after verifyPassword.
     */
    interface View extends BaseView {

        void verifySucceed();

        void newPasswordSucceed();

        void verifyField();

        void newPasswordField();

        void getUserSucceed(LoginOkBean bean);


        void getYearAndMonthSucceed(YearBean bean);

        void getYearAndMonthField();

        void getPayData(List<AccountBean> data);

        void getPayDataField();


        void getMoreSucceed(List<AccountBean> data);

        void getMoreField();


        void getUserField();

        void setSucceed();

        void setField();

    }
}
