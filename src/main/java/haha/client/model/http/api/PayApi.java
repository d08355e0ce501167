/*
 * Declares the Retrofit payment endpoints, each returning a Flowable that performs the request
 * when subscribed. Channel payments post to /api/charge/... and return a Charge, while balance
 * payments post to /api/orders/balance/pay/... and return a Message. Trains, shares and yards each
 * have one of each, keyed by paymentable_id with an optional coupon_id. Yard rescheduling puts the
 * order id in the path and sends date and yards instead. Several methods map to the same request:
 * payTrain, PeiXunPay and PeiXunWXZFBPay all post to /api/charge/trains, and the last two send
 * identical fields.
 */
package haha.client.model.http.api;

import haha.client.bean.Charge;
import haha.client.bean.Coupon;
import haha.client.bean.Invoice;
import haha.client.bean.MainShareBean;
import haha.client.model.rx.Message;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PayApi {
    //提交支付请求
    @FormUrlEncoded
    @POST("/api/charge/trains")
    Flowable<Charge> payTrain(@Field("paymentable_id") int id,
                              @Field("channel") String channel,
                              @Field("coupon_id") String coupon,
                              @Field("success_url") String url
    );
    //陪训微信，支付宝支付
    @FormUrlEncoded
    @POST("/api/charge/trains")
    Flowable<Charge> PeiXunPay(@Field("paymentable_id") String paymentable_id,
                               @Field("channel") String channel,@Field("coupon_id") String coupon);
//余球微信，支付宝支付
    @FormUrlEncoded
    @POST("/api/charge/shares")
    Flowable<Charge> YuQiuWXZFBPay(@Field("paymentable_id") String paymentable_id,
                                   @Field("channel") String channel,@Field("coupon_id") String coupon);


  /**
     * 预订场地，支付宝，微信支付
     */
    @FormUrlEncoded
    @POST("/api/charge/yards")
    Flowable<Charge> setSiteWXZFBPay(@Field("paymentable_id") String paymentable_id,
                                     @Field("channel") String channel,@Field("coupon_id") String coupon);
    /**
     * 陪训余额支付，余球余额支付，预定场地余额支付
     */
    @FormUrlEncoded
    @POST("/api/orders/balance/pay/trains")
    Flowable<Message> PeiXun(@Field("paymentable_id") String paymentable_id,@Field("coupon_id") String coupon);

    /**
     * Balance payment for a share order. Its channel counterpart is YuQiuWXZFBPay, which takes the
     * same paymentable_id and coupon_id plus a channel and yields a Charge instead of a Message.
     */
    @FormUrlEncoded
    @POST("/api/orders/balance/pay/shares")
    Flowable<Message> YuQiuYEPay(@Field("paymentable_id") String paymentable_id,@Field("coupon_id") String coupon);

    /**
     * Pays for a yard order from the balance. PeiXunYEPay posts the same fields to the trains path.
     */
    @FormUrlEncoded
    @POST("/api/orders/balance/pay/yards")
    Flowable<Message> setSiteYEPay(@Field("paymentable_id") String paymentable_id,@Field("coupon_id") String coupon);

    //陪训微信，支付宝支付
    @FormUrlEncoded
    @POST("/api/charge/trains")
    Flowable<Charge> PeiXunWXZFBPay(@Field("paymentable_id") String paymentable_id,
                                    @Field("channel") String channel,@Field("coupon_id") String coupon);
    //陪训余额支付
    @FormUrlEncoded
    @POST("/api/orders/balance/pay/trains")
    Flowable<Message> PeiXunYEPay(@Field("paymentable_id") String paymentable_id,@Field("coupon_id") String coupon);


    /**
     * 预订场地改期，微信，支付宝支付
     */
    @FormUrlEncoded
    @POST("/api/orders/yards/{id}/resign/charge")
    Flowable<Charge> setSiteWXZFBChangePay(@Path("id") String id,
                                           @Field("date") String date,
                                           @Field("yards") String yards,
                                           @Field("channel") String channel);


    /**
     * 预订场地改期，余额支付
     */
    @FormUrlEncoded
    @POST("/api/orders/yards/{id}/resign/balance")
    Flowable<Message> setSiteYEChangePay(@Path("id") String id,
                                         @Field("date") String date,
                                         @Field("yards") String yards);

    @POST("/api/share/app")
    Flowable<MainShareBean> getShare();


    /**
     * 预订场地支付完成后，获取分享信息
     */
    @POST("/api/share/order/yards/{order_id}")
    Flowable<Coupon> setShareChangDi(@Path("order_id") int order_id);

    /**
     * 充值
     * @param channel 支付渠道
     */
    @FormUrlEncoded
    @POST("/api/charge/recharge")
    Flowable<Charge> setRecharge(@Field("amount") String amount, @Field("channel") String channel);


    /**
     * 开票接口,type为开票类型
     */
    @FormUrlEncoded
    @POST("/api/invoices/{type}/create")
    Flowable<Invoice> setInvoice(@Path("type") String type,
                                 @Field("addressee") String addressee,
                                 @Field("mobile") String mobile,
                                 @Field("address") String address,
                                 @Field("postcode") String postcode,
                                 @Field("title_type") String title_type,
                                 @Field("title") String title,
                                 @Field("code") String code,
                                 @Field("content") String content,
                                 @Field("buyer") String buyer,
                                 @Field("remark") String remark,
                                 @Field("payee") String payee,
                                 @Field("ids[]") Integer... ids);

    /**
     * 发票支付
     */
    @FormUrlEncoded
    @POST("/api/invoices/{id}/charge")
    Flowable<Charge> getInvoiceCharge(@Path("id") String id,@Field("channel") String channel);


}
