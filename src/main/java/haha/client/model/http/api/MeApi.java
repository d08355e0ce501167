/*
 * Retrofit interface behind the personal center. It covers moment likes, comments and reports;
 * order lists split by state for yards, shares and trains; venue collections; coupons; invoices;
 * banners; cities; and service text. Lists are paged with page and page_size, which go in the
 * query on GETs and on the bill POSTs but are sent as form fields on the other POSTs. Each {id} is
 * an int path value.
 */
package haha.client.model.http.api;

import haha.client.bean.AllTrainBean;
import haha.client.bean.BallBean;
import haha.client.bean.BannerBean;
import haha.client.bean.BillBean;
import haha.client.bean.BillDataBean;
import haha.client.bean.BillTrainBean;
import haha.client.bean.City;
import haha.client.bean.CityBean;
import haha.client.bean.CollectBean;
import haha.client.bean.CollectCommentBean;
import haha.client.bean.CollectDetailBean;
import haha.client.bean.Comment;
import haha.client.bean.Coupon;
import haha.client.bean.CouponBean;
import haha.client.bean.HistoryBean;
import haha.client.bean.HotBean;
import haha.client.bean.LoginOkBean;
import haha.client.bean.OfficialBean;
import haha.client.bean.PactOrderBean;
import haha.client.bean.RecommendBean;
import haha.client.bean.ServiceBean;
import haha.client.bean.SiteDetailBean;
import haha.client.bean.SiteOrderBean;
import haha.client.bean.SucceedBean;
import haha.client.bean.UserData;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MeApi {

    /**
     * Likes here target a comment id, whereas praise and noPraise target the moment id itself.
     */
    @POST("/api/moments/comment/{commentId}/like")
    Flowable<SucceedBean> Praise(@Path("commentId") int id);

    @POST("/api/moments/comment/{commentId}/unlike")
    Flowable<SucceedBean> cancelPraise(@Path("commentId") int id);

    /**
     * parent_id is a String, so leaving it null drops the field from the form.
     */
    @FormUrlEncoded
    @POST("/api/moments/{id}/comment")
    Flowable<SucceedBean> Comment(@Path("id") int id, @Field("content") String content,
                                  @Field("parent_id") String parent_id);

    @FormUrlEncoded
    @POST("/api/moments/{id}/report")
    Flowable<SucceedBean> Report(@Path("id") int id, @Field("content") String content);

    /**
     * The two literals concatenate at compile time into /api/moments/{id}/unlike.
     */
    @POST("/api/moments/{id}/un" +
            "like")
    Flowable<SucceedBean> noPraise(@Path("id") int id);

    @POST("/api/moments/{id}/like")
    Flowable<SucceedBean> praise(@Path("id") int id);

    /**
     * Paged comment list with page and page_size in the query, e.g.
     * /api/moments/7/comments?page=1&page_size=20.
     */
    @GET("/api/moments/{id}/comments")
    Flowable<List<Comment>> getComment(@Path("id") int id,
                                       @Query("page") int page,
                                       @Query("page_size") int pageSize);

    //列出普通用户订单
    @FormUrlEncoded
    @POST("/api/orders/yards")
    Flowable<List<SiteOrderBean>> getSite(@Field("page") int page,
                                          @Field("page_size") int pageSize);

    //列出拼球订单
    @FormUrlEncoded
    @POST("/api/orders/shares")
    Flowable<List<PactOrderBean>> getPact(@Field("page") int page,
                                          @Field("page_size") int pageSize);

    /**
     * Same parameter mapping as LoginApi.LoginOther but against a bind path: mobile carries type,
     * password carries openid, smsCode carries avatar and smsCode1 carries nickname.
     */
    @FormUrlEncoded
    @POST("/api/user/bind/oauth")
    Flowable<SucceedBean> bindOtherAccount(@Field("type") String mobile, @Field("openid") String password, @Field("avatar") String smsCode, @Field("nickname") String smsCode1);

    /**
     * The hot and full moment lists share the HotBean item type and the same paging parameters.
     */
    @GET("/api/moments/hot")
    Flowable<List<HotBean>> getHot(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("/api/moments")
    Flowable<List<HotBean>> getAllHot(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * id travels as a query parameter, and a null id is left out of the URL.
     */
    @GET("/api/banners")
    Flowable<List<BannerBean>> getBanner(@Query("id") String id);

    /**
     * getCity and getCities both POST to /api/cities. getCity form-encodes a name, while getCities
     * sends no declared fields and maps the reply to City items.
     */
    @FormUrlEncoded
    @POST("/api/cities")
    Flowable<List<CityBean>> getCity(@Field("name")String name);
    @POST("/api/cities")
    Flowable<List<City>> getCities();
    /**
     * date and cate_id are sent alongside paging; type is an int, so cate_id is always present.
     */
    @FormUrlEncoded
    @POST("/api/shares")
    Flowable<List<BallBean>> getBall(@Field("date") String date,
                                     @Field("cate_id")int type,
                                     @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * The coordinates are Strings, so a null longitude or latitude is omitted from the form rather
     * than sent as a number.
     */
    @FormUrlEncoded
    @POST("/api/venues/collections")
    Flowable<List<CollectBean>> getCollect(@Field("page") int page,
                                           @Field("page_size") int pageSize,
                                           @Field("longitude") String longitude,
                                           @Field("latitude") String latitude);
    /**
     * mobile and content are sent as form fields, filled from the parameters named phone and code.
     */
    @FormUrlEncoded
    @POST("/api/feedback")
    Flowable<SucceedBean>commitIdea(@Field("mobile")String phone,@Field("content")String code);

    /**
     * collect and deletcCollect act on a venue by its path id and send no body fields.
     */
    @POST("/api/venues/{id}/collect")
    Flowable<SucceedBean> collect(@Path("id") int id);

    @POST("/api/venues/{id}/uncollect")
    Flowable<SucceedBean> deletcCollect(@Path("id") int id);

    /**
     * Venue comments page through query parameters, unlike the form-encoded order lists.
     */
    @GET("/api/venues/{id}/comments")
    Flowable<List<CollectCommentBean>> getCollectComment(@Path("id") int id,
                                                         @Query("page") int page,
                                                         @Query("page_size") int pageSize);

    //实体场馆详情
    @GET("/api/venues/{id}/detail")
    Flowable<CollectDetailBean> getCollectDetail(@Path("id") int id);

    /**
     * This is the same user GET that AccountApi and BalanceApi declare.
     */
    @GET("/api/user")
    Flowable<LoginOkBean> getUserInfo();
    //推荐列表
    @FormUrlEncoded
    @POST("/api/trains/recommend")
    Flowable<List<RecommendBean>> getRecommend(@Field("city_id")String city,
                                               @Field("page") int page,
                                               @Field("page_size") int pageSize,
                                               @Field("longitude") String longitude,
                                               @Field("latitude") String latitude);
    //用户列出普通用户订单
    @FormUrlEncoded
    @POST("/api/orders/yards/unpayed")
    Flowable<List<SiteOrderBean>> getUnPaySite(@Field("page") int page,
            @Field("page_size") int pageSize);
    /**
     * The yard and share order variants differ only in the path suffix, and each posts page and
     * page_size as form fields.
     */
    @FormUrlEncoded
    @POST("/api/orders/yards/uncommented")
    Flowable<List<SiteOrderBean>> getUnCommentSite(@Field("page") int page, @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST("/api/orders/yards/unstarted")
    Flowable<List<SiteOrderBean>> getUnStartSite(@Field("page") int page, @Field("page_size") int pageSize);

    //列出拼球订单
    @FormUrlEncoded
    @POST("/api/orders/shares/unpayed")
    Flowable<List<PactOrderBean>> getUnPayPact(@Field("page") int page,
                                               @Field("page_size") int pageSize);
    @FormUrlEncoded
    @POST("/api/orders/shares/uncommented")
    Flowable<List<PactOrderBean>> getUnCommentPact(@Field("page") int page,
                                                   @Field("page_size") int pageSize);
    @FormUrlEncoded
    @POST("/api/orders/shares/unstarted")
    Flowable<List<PactOrderBean>> getUnStartPact(@Field("page") int page,
                                                 @Field("page_size") int pageSize);
    //列出官方报名的训练营
    @GET ("/api/trains/verified")
                        Flowable<List<OfficialBean>>getOfficicl();
    /**
     * Train order lists follow the same unpayed, uncommented and unstarted split as the yard and
     * share lists.
     */
    @FormUrlEncoded
    @POST("/api/orders/trains/uncommented")
    Flowable<List<AllTrainBean>>getUnCommentTrain(@Field("page") int page,
                                                  @Field("page_size") int pageSize);
    @FormUrlEncoded
    @POST("/api/orders/trains/unstarted")
    Flowable<List<AllTrainBean>>getUnStartTrain(@Field("page") int page,
                                                @Field("page_size") int pageSize);
    @FormUrlEncoded
    @POST("/api/orders/trains/unpayed")
    Flowable<List<AllTrainBean>>getUnPayTrain(@Field("page") int page,
                                                @Field("page_size") int pageSize);
    //  获取服务协议、积分规则、消息公告
    @GET("/api/service")
    Flowable<ServiceBean>getService();

    //分享App,成功后返回一张优惠券的
    @POST("/api/share/app")
    Flowable<Coupon>setShare();

    /**
     * Unused and expired coupons share CouponBean and query paging.
     */
    @GET("/api/user/coupons/unused")
    Flowable<List<CouponBean>>getCoupon(@Query("page") int page,
                                        @Query("page_size") int pageSize);
    @GET("/api/user/coupons/expired")
    Flowable<List<CouponBean>>getCouponLose(@Query("page") int page,
                                        @Query("page_size") int pageSize);
    /**
     * The trailing slash in this path is kept in the request URL.
     */
    @FormUrlEncoded
    @POST("/api/orders/trains/")
    Flowable<List<AllTrainBean>>getAllTrain(@Field("page") int page,
                                            @Field("page_size") int pageSize);
    /**
     * The share fields are Strings, so capacity and price reach the server exactly as the caller
     * formats them, e.g. "4" and "50.00".
     */
    @FormUrlEncoded
    @POST("/api/orders/yards/{id}/share")
    Flowable<SucceedBean> PactBall(@Path("id")int id,      //球场id
                                   @Field("share_capacity")String total_capacity,               //总人数
                                   @Field("share_price")String price,                    //价格
                                   @Field("share_phone")String phone,   //手机
                                   @Field("share_desc")String share_desc);    //简介
    /**
     * Same yard order detail request as BalanceApi.getSiteDetail.
     */
    @GET("/api/orders/yards/{id}/detail")
    Flowable<SiteDetailBean> getSiteDetail(@Path("id") int id);
    //获取个人中心的信息
    @GET("/api/user/index")
    Flowable<UserData> getMeData();

    @POST("/api/orders/yards/invoiceable")
    Flowable<List<BillDataBean>> getBill(@Query("page") int page,@Query("page_size") int pageSize);

    @POST("/api/orders/trains/invoiceable")
    Flowable<List<BillTrainBean>> getBillTrain(@Query("page") int page, @Query("page_size") int pageSize);
    /**
     * The three cancels differ only by order kind in the path, and each takes the order id.
     */
    @POST("/api/orders/shares/{id}/cancel")
    Flowable<SucceedBean>cancelPactOrder(@Path("id")int id);
    @POST("/api/orders/yards/{id}/cancel")
    Flowable<SucceedBean>cancelOrder(@Path("id")int id);
    @POST("/api/orders/trains/{id}/cancel")
    Flowable<SucceedBean>cancelTrainOrder(@Path("id")int id);
    /**
     * This getBill() overloads the paged getBill by arity. Both it and getHistory GET
     * /api/invoices, with getHistory adding paging.
     */
    @GET("/api/invoices")
    Flowable<List<BillBean>>getBill();
    @GET("/api/invoices")
    Flowable<List<HistoryBean>>getHistory(@Query("page") int page, @Query("page_size") int pageSize);

}
