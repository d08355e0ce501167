/*
 * Declares the recharge contract: the Presenter asks for a payment with an amount and a
 * payIovType, and the View receives the resulting Charge.
 */
package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.Charge;

public interface RechargeActivityContract {
    interface View extends BaseView {
        void WXZFBPay(Charge charge);
    }

    interface Presenter extends BasePresenter<RechargeActivityContract.View> {
        void WXZFBPay(String money, String payIovType);
    }

}
