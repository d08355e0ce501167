/*
 * Declares the contract between an order list screen and its presenter for paying orders by order
 * number. Each Presenter request reports to the View callback of the same name. Requests that take
 * a pay password get a Message back, and requests that take money and a payIovType get a Charge
 * back.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.Charge;
import haha.client.model.rx.Message;

public interface AllOrderContract {

    interface View extends BaseView {

        void YEPay(Message message);

        void WXZFBPay(Charge charge);

        void PeiXunYEPay(Message message);

        void PeiXunWXZFBPay(Charge charge);

        void YuQiuYEPay(Message message);

        void YuQiuWXZFBPay(Charge charge);


    }

    interface Presenter extends BasePresenter<View> {

        void YEPay(String orderNo, String payPassword);

        void WXZFBPay(String orderNo, String money, String payIovType);

        void PeiXunWXZFBPay(String orderNo, String money, String payIovType);

        void PeiXunYEPay(String orderNo, String payPassword);

        void YuQiuWXZFBPay(String orderNo, String money, String payIovType);

        void YuQiuYEPay(String orderNo, String payPassword);

        /**
         * getShare is the only request here with no View callback named to match it.
         */
        void getShare();
    }
}
