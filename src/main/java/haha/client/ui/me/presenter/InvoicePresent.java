/*
 * Sends invoice and invoice-payment requests through the pay API and reports each result to the
 * view. Every request goes through the same steps: it gets the scheduler helper, is subscribed
 * with a ProgressDialogSubscriber built on the view cast to Activity, and is registered through
 * addSubscribe.
 */
package haha.client.ui.me.presenter;

import android.app.Activity;

import haha.client.base.RxPresenter;
import haha.client.bean.Charge;
import haha.client.bean.Invoice;
import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.ProgressDialogSubscriber;
import haha.client.ui.me.constance.InvoiceConstance;
import haha.client.util.RxUtil;

import javax.inject.Inject;

public class InvoicePresent extends RxPresenter<InvoiceConstance.View> implements InvoiceConstance.Presenter{
    private RetrofitHelper mRetrofitHelper;

    @Inject
    InvoicePresent(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * 微信支付宝支付的方式
     * @param amount
     * @param channel
     */
    @Override
    public void WXZFBPay(String amount, String channel) {
        // The view is cast to Activity when the request starts, not when it finishes, so mView
        // must already hold an Activity. Only success is forwarded here; a failure stops in the
        // base subscriber and the view gets no callback.
        addSubscribe(mRetrofitHelper.mPayApi
                .getInvoiceCharge(amount,channel)
                .compose(RxUtil.<Charge >rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Charge>((Activity) mView) {
                    @Override
                    public void onNext(Charge charge) {
                        mView.WXZFBPay(charge);
                    }

                }));
    }

    @Override
    public void setInvoice(String type, Integer[] ids, String addressee, String mobile, String address, String postcode, String title_type, String title, String code, String content, String buyer, String remark, String payee) {
        // The API takes the ids array last, unlike this method's parameter list. The twelve
        // strings must keep this exact order: type, addressee, mobile, address, postcode,
        // title_type, title, code, content, buyer, remark, payee.
        addSubscribe(mRetrofitHelper.mPayApi
                .setInvoice(type,addressee,mobile,address,postcode,title_type,title,code,content,buyer,remark,payee,ids)
                .compose(RxUtil.<Invoice>rxSchedulerHelper())
                .subscribeWith(new ProgressDialogSubscriber<Invoice>((Activity) mView) {
                    @Override
                    public void onNext(Invoice invoice) {
                        mView.setInvoice(invoice);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first; after that, every failure is
                        // reported to the view as "无效订单", whatever its cause.
                        super.onError(e);
                        mView.field("无效订单");
                    }
                }));
    }
}
