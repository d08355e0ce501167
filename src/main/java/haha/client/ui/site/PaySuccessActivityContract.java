/*
 * Pairs the pay-success view, which declares no methods, with a presenter whose only call reports
 * a share by order id.
 */
package haha.client.ui.site;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;

public class PaySuccessActivityContract {

    interface View extends BaseView {

    }

    interface Present extends BasePresenter<View> {
        void setShare(int order_id);
    }
}
