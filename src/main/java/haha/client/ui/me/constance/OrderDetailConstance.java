/*
 * Declares the contract for a train order detail screen: load one order by id, cancel it, and pay
 * it. The View receives the TrainOrderBean, cancel outcomes as messages, a Message for password
 * payment and a Charge for payment with money and a type.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.Charge;
import haha.client.bean.TrainOrderBean;
import haha.client.model.rx.Message;

public interface OrderDetailConstance {
    interface View extends BaseView {
        void getTrainOrderSucceed(TrainOrderBean bean);

        void getTrainField(String message);

        void cancelSucceed(String message);

        void cancelField(String message);

        void PeiXunYEPay(Message message);

        void peiXunWXZFBPay(Charge charge);
    }

    interface Presenter extends BasePresenter<View> {

        void getTrainOrder(int id);

        void cancelOrder(int id);

        void PeiXunWXZFBPay(String orderNo, String money, String payIovType);

        void PeiXunYEPay(String orderNo, String payPassword);

        /**
         * setPassWord, peixunyue, cuse and cancelTrainOrder have no View callback named for them.
         */
        void setPassWord(String vilate, String vilated);

        void peixunyue(String orderNo,String pass);

        void cuse(String[] code);

        void cancelTrainOrder(int orderId);
    }
}
