/*
 * Retrofit endpoint interface for pay-password checks and changes, SMS codes, balance records and
 * the current user. Its POSTs are form-encoded and put their @Field values in the body, while
 * getPayData sends query parameters. Paths start with a slash, so they resolve from the host root
 * of the base URL.
 */
package haha.client.model.http.api;

import haha.client.bean.AccountBean;
import haha.client.bean.LoginOkBean;
import haha.client.bean.SucceedBean;
import haha.client.bean.YearBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {

    @FormUrlEncoded
    @POST("/api/user/pay/password/check")
    Flowable<SucceedBean> getVerifyPassword(@Field("pay_password") String code);
    @FormUrlEncoded
    @POST("/api/user/pay/password")
    Flowable<SucceedBean> setNewPassword(@Field("pay_password")String code,@Field("old_password")String oldpassword);
    /**
     * The reset carries the new pay password plus mobile and sms_code, whereas setNewPassword
     * carries the old password instead.
     */
    @FormUrlEncoded
    @POST("/api/user/pay/password/reset")
    Flowable<SucceedBean> verifyNewPassword(@Field("pay_password") String code1,
                                          @Field("mobile")String phone,
                                          @Field("sms_code") String code2);
    @FormUrlEncoded
    @POST("/api/sms")
    Flowable<SucceedBean> getSms(@Field("mobile")String phone);
    @FormUrlEncoded
    @POST("/api/user/balance/record/monthly")
    Flowable<YearBean> getYearAndMonth(@Field("date")String date);
    /**
     * page and page_size are primitive ints, so both always appear in the query string, e.g.
     * ?page=1&page_size=10.
     */
    @GET("/api/user/balance/record")
    Flowable<List<AccountBean>> getPayData(@Query("page")int page,
                                           @Query("page_size")int pageSize);
    @GET("/api/user")
    Flowable<LoginOkBean> getUserInfo();
}
