/*
 * Retrofit interface for account entry: SMS codes, registration, mobile login, password reset,
 * third-party login, push registration and phone binding. Every method is a form-encoded POST, so
 * each needs at least one @Field.
 */
package haha.client.model.http.api;

import haha.client.bean.LoginOkBean;
import haha.client.bean.SucceedBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    //获得验证码
    @FormUrlEncoded
    @POST("/api/sms")
    Flowable<SucceedBean> sms(@Field("mobile") String phone);

    @FormUrlEncoded
    @POST("/api/register")
    Flowable<LoginOkBean> Register(@Field("mobile") String phone, @Field("password") String password, @Field("sms_code") String smsCode);

    @FormUrlEncoded
    @POST("/api/login")
    Flowable<LoginOkBean> Login(@Field("mobile") String mobile, @Field("password") String password);
    @FormUrlEncoded
    @POST("/api/password/reset")
    Flowable<LoginOkBean> Forget(@Field("mobile") String mobile, @Field("password") String password, @Field("sms_code") String smsCode);
    /**
     * The parameter names differ from what they carry: mobile fills type, password fills openid,
     * smsCode fills avatar and smsCode1 fills nickname.
     */
    @FormUrlEncoded
    @POST("/api/oauth")
    Flowable<LoginOkBean> LoginOther(@Field("type") String mobile, @Field("openid") String password, @Field("avatar") String smsCode, @Field("nickname") String smsCode1);
    /**
     * Sends only registration_id to /api/user, the same path BalanceApi.setInfo posts profile
     * fields to.
     */
    @FormUrlEncoded
    @POST("/api/user")
    Flowable<LoginOkBean> setInfo(@Field("registration_id") String push);
    @FormUrlEncoded
    @POST("/api/user/bind")
    Flowable<SucceedBean>bindPhone(@Field("mobile")String phone,@Field("sms_code")String code);
}
