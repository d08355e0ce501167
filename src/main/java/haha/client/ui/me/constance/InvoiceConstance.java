package haha.client.ui.me.constance;

import haha.client.base.BasePresenter;
import haha.client.base.BaseView;
import haha.client.bean.Charge;
import haha.client.bean.Invoice;

/**
 * Contract between the invoice screen and its presenter: submitting an invoice, then paying its fee.
 */
public interface InvoiceConstance {

    interface View extends BaseView {

        void WXZFBPay(Charge charge);

        void setInvoice(Invoice invoice);

        void field(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void WXZFBPay(String amount, String channel);

        void setInvoice(String type, Integer[] ids, String addressee, String mobile, String address, String postcode, String title_type, String title, String code, String content, String buyer, String remark, String payee);
    }
}
