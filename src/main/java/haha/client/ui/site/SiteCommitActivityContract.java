/*
 * Pairs each payment request the presenter makes with the view callback that receives its reply: a
 * WeChat or Alipay charge goes back as a Charge, and a balance payment goes back as a Message.
 */
package haha.client.ui.site;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.Charge;
import haha.client.model.rx.Message;

public class SiteCommitActivityContract {

    /**
     * channel takes "wx" or "alipay" from the activity, and paymentable_id is the booking id.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 微信支付宝支付
         *
         * @param paymentable_id
         * @param channel
         * @param coupon_id
         */
        void WXZFBPay(String paymentable_id, String channel, String coupon_id);

        /**
         * 余额支付
         * @param paymentable_id
         * @param coupon_id
         */
        void YEPay(String paymentable_id, String coupon_id);
    }

    /**
     * Called with the server reply once each request succeeds.
     */
    interface View extends BaseView {
        void WXZFBPay(Charge charge);
        void YEPay(Message message);
    }

}
