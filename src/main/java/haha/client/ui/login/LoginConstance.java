/*
 * Pairs the login screen's view callbacks with the presenter actions that drive them. Each
 * Presenter request, such as login, register, forget or bindPhone, reports back through one view
 * method for success and one for the Field outcome, each carrying a message string.
 */
package haha.client.ui.login;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;

public interface LoginConstance {

    public interface view extends BaseView {
        void registerSucceed(String str);

        void registerField(String str);

        void loginSucceed(String str);

        void loginField(String str);

        void forgetSucceed(String str);

        void forgetField(String str);

        void bindSucceed(String str);

        void bindField(String str);

        void loginOtherSucceed();

        void loginOtherField(String str);
    }

    public interface Presenter extends BasePresenter<view> {

        void register(String phone, String password, String code);

        void login(String phone, String password);

        void forget(String phone, String password, String code);

        void sms(String phone);

        void bindPhone(String phone, String code);

        void loginOther(String type, String openid, String avatar, String nickname);

        /**
         * setInfo has no callback pair of its own; LoginPresenter reports its failure through
         * loginOtherField.
         */
        void setInfo(String code);
    }
}
