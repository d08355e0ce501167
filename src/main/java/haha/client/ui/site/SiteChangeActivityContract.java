/*
 * Pairs the rebooking view's callbacks with the presenter's requests. Each presenter method,
 * WXZFBPay or YEPay, answers through the view method of the same name.
 */
package haha.client.ui.site;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.Charge;
import haha.client.model.rx.Message;

/**
 * 确认改签页面契约类
 */

public class SiteChangeActivityContract {
    interface View extends BaseView {
        void WXZFBPay(Charge message);
        void YEPay(Message message);
    }

    interface Presenter extends BasePresenter<View> {
        void WXZFBPay(String id,String nowTime,String title,String type);
        void YEPay(String id,String nowTime,String title);
    }
}
