/*
 * Retrofit interface covering pay-password and SMS calls, user profile reads and edits, image
 * upload, moment publishing, and share, yard and train order actions. Each method only declares a
 * request: the HTTP verb and path come from the annotations, {id} is filled from @Path, and
 * form-encoded calls send their @Field values as the request body.
 */
package haha.client.model.http.api;

import haha.client.bean.BallDetail;
import haha.client.bean.BallDetailBean;
import haha.client.bean.ImageUrl;
import haha.client.bean.Join;
import haha.client.bean.LoginOkBean;
import haha.client.bean.OpenBean;
import haha.client.bean.SiteDetailBean;
import haha.client.bean.SprkeBean;
import haha.client.bean.SucceedBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BalanceApi {

    @FormUrlEncoded
    @POST("/api/sms")
    Flowable<SucceedBean> sendSms(@Field("mobile") String phone);

    @FormUrlEncoded
    @POST("/api/user/pay/password/reset")
    Flowable<SucceedBean> setPassword(@Field("pay_password") String code,
                                      @Field("mobile") String phone,
                                      @Field("sms_code") String smsCode);

    /**
     * setPasswordOne and amend hit the same path; amend also sends old_password.
     */
    @FormUrlEncoded
    @POST("/api/user/pay/password")
    Flowable<SucceedBean> setPasswordOne(@Field("pay_password") String pay_password);

    @GET("/api/user")
    Flowable<LoginOkBean> getUserInfo();

    @FormUrlEncoded
    @POST("/api/sms/check")
    Flowable<SucceedBean> authSms(@Field("mobile") String phone, @Field("sms_code") String smsCode);

    @FormUrlEncoded
    @POST("/api/user/pay/password")
    Flowable<SucceedBean> amend(@Field("pay_password") String pay_password, @Field("old_password") String smsCode);

    @GET("/api/shares/{id}/detail")
    Flowable<BallDetailBean> getBallDetail(@Path("id") int id);
    @GET("/api/shares/{id}/comments")
    Flowable<List<SprkeBean>>speak(@Path("id")int id,
                                   @Query("page")int page,
                                   @Query("page_size")int page_size);
    /**
     * The id here is a String, and Retrofit rejects a null path value, unlike the int ids
     * elsewhere in this interface.
     */
    @POST("/api/shares/{id}/join")
    Flowable<Join>getYueQiuDingDan(@Path("id")String id);
    @GET("/api/orders/shares/{id}/detail")
    Flowable<BallDetail>getBallOrderDetail(@Path("id")int id);
    @GET("/api/orders/yards/{id}/detail")
    Flowable<SiteDetailBean>getSiteDetail(@Path("id")int id);
    /**
     * The boolean is converted to text, so the body carries opened=true or opened=false.
     */
    @FormUrlEncoded
    @POST("/api/shares/{id}/status")
    Flowable<OpenBean> setOpen(@Path("id") int id,
                               @Field("opened") boolean opened);

    /**
     * Null String fields are left out of the form, while gender is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("/api/user")
    Flowable<LoginOkBean> setInfo(@Field("avatar") String avatar, @Field("nickname") String nickname,
                                  @Field("gender") int gender, @Field("city") String city,
                                  @Field("remark") String remark);

    @Multipart
    @POST("/api/upload/image")
    Flowable<ImageUrl>images(@Part MultipartBody.Part file);

    /**
     * Each element of images becomes its own images[] pair in the body; a two-item array gives
     * images[]=a&images[]=b, and null elements are skipped.
     */
    @FormUrlEncoded
    @POST("/api/moments/create")
    Flowable<SucceedBean> publish(@Field("content") String content, @Field("images[]") String[] images);

    /**
     * parent_id is a String, so passing null omits it from the form.
     */
    @FormUrlEncoded
    @POST("/api/shares/{id}/comments")
    Flowable<SucceedBean> Comment(@Path("id")int id,@Field("content")String content,
    @Field("parent_id")String parent_id);

    /**
     * There are no body annotations; the cancel is identified only by the id in the path.
     */
    @POST("/api/orders/shares/{id}/cancel")
    Flowable<SucceedBean> cancelOrder(@Path("id")int id);
    @POST("/api/orders/yards/{id}/cancel")
    Flowable<SucceedBean> cancelSite(@Path("id")int id);
    /**
     * Train and yard order comments use the same form (content, an int score, and repeated
     * images[] and tags[] pairs) and differ only in the path.
     */
    @FormUrlEncoded
    @POST("/api/orders/trains/{id}/comment")
    Flowable<SucceedBean> CommentTrainOrder(@Path("id")int id,
                                           @Field("content")String content,
                                           @Field("score")int score,
                                           @Field("images[]")String[]image,
                                           @Field("tags[]")String[]tag);
    @FormUrlEncoded
    @POST("/api/orders/yards/{id}/comment")
    Flowable<SucceedBean> CommentOrder(@Path("id")int id,
                                              @Field("content")String content,
                                              @Field("score")int score,
                                              @Field("images[]")String[]images,
                                              @Field("tags[]")String[]tag);

}
