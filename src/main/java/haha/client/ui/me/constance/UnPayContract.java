/*
 * Declares the payment contract for an unpaid order screen, including PayTrain, which takes an
 * order id with a code, an ip and an iovType. Requests with a pay password report a Message, and
 * requests with money and a payIovType report a Charge. PayTrain reports either a Charge or a
 * String message.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.Charge;
import haha.client.model.rx.Message;

public interface UnPayContract {

    interface View extends BaseView {

        void PayTrainSucced(Charge bean);

        void PayTrainField(String message);

        void YEPay(Message message);

        void WXZFBPay(Charge charge);

        void PeiXunYEPay(Message message);

        void PeiXunWXZFBPay(Charge charge);

        void YuQiuYEPay(Message message);

        void YuQiuWXZFBPay(Charge charge);

    }

    interface Presenter extends BasePresenter<View> {
        void PayTrain(int orderId, String code, String ip,String iovType);

        void YEPay(String orderNo, String payPassword);

        void WXZFBPay(String orderNo, String money, String payIovType);

        void PeiXunYEPay(String orderNo, String payPassword);

        void YuQiuYEPay(String orderNo, String payPassword);

        void PeiXunWXZFBPay(String orderNo, String money, String payIovType);

        void YuQiuWXZFBPay(String orderNo, String money, String payIovType);

        /**
         * peixunyue has no View callback named for it here.
         */
        void peixunyue(String orderNo,String pass);
    }
}
