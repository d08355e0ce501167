/*
 * Declares the Retrofit endpoints for venues and yards, each returning a Flowable. Customer calls
 * search venues; read details, yards, remarks and comments; collect or uncollect a venue; and
 * submit yard, reschedule or swim orders, each of which returns a SiteCommit. Seller calls under
 * /api/seller manage the chosen categories, add, remove, open and close single yards by yard_id,
 * and set prices, takes and category hours. The batch calls setAllTakeSite, setAllCancelTakeSite
 * and setMorePriceSite send one json form field, so the caller must serialize every yard entry
 * into that string beforehand.
 */
package haha.client.model.http.api;

import haha.client.bean.Banner;
import haha.client.bean.ContengBean;
import haha.client.bean.HomeItem;
import haha.client.bean.SiteComments;
import haha.client.bean.SiteCommit;
import haha.client.bean.SiteDetail;
import haha.client.bean.SiteManagementItem;
import haha.client.bean.SiteManagementTypeItem;
import haha.client.bean.SiteSearch;
import haha.client.model.rx.Message;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SiteApi {
    /**
     * As an interface field, HOST is implicitly public static final. Paths that start with a slash
     * resolve from the host root of the Retrofit base URL. setChangeCommit's path has no leading
     * slash, so it resolves against the base URL's own path.
     */
    String HOST = "http://api.venuebooking.example";
    /**
     * 轮播图
     */
    @GET("/api/banners")
    Flowable<List<Banner>> getBanner();
    /**
     * 根据经纬度，运动类型，日期，开始，结束时间，获取场地信息
     */
    @FormUrlEncoded
    @POST("/api/venues/search")
    Flowable<List<HomeItem>> getHomeItem(@Field("longitude") String longitude,
                                         @Field("latitude") String latitude,
                                         @Field("cate_id") String cate_id,
                                         @Field("keyword") String keyword,
                                         @Field("date")String date,
                                         @Field("start") String start,
                                         @Field("end") String end,
                                         @Field("city_id") String city_id,
                                         @Field("area_id") String area_id,
                                         @Field("capacity") String capacity,
                                            @Field("outside") String outside,
                                         @Field("sort") String sort,
                                         @Field("page") int page,
                                         @Field("page_size") int pageSize
    );
    /**
     * Uses the same path as getHomeItem but sends only coordinates and keyword, so the other
     * filters and paging fields are absent from the body. getSiteSearch posts to this path again
     * with an empty body and parses the reply as SiteSearch.
     */
    @FormUrlEncoded
    @POST("/api/venues/search")
    Flowable<List<HomeItem>> getSearch(@Field("longitude") String longitude,
                                       @Field("latitude") String latitude,
                                       @Field("keyword") String keyword
    );

    //场地搜索
    @POST("/api/venues/search")
    Flowable<List<SiteSearch>> getSiteSearch();

    //获取收藏的场地
    @FormUrlEncoded
    @POST("/api/venues/collections")
    Flowable<List<SiteSearch>> getcollections(@Field("longitude") float longitude, @Field("latitude") float latitude);

    /**
     * The id fills the {id} path segment. With no form encoding, nothing goes in the body, and the
     * reply is read as a list.
     */
    @POST("/api/venues/{id}/detail")
    Flowable<List<SiteDetail>> getSiteDetail(@Path("id") int id);

    /**
     * The venue id goes in the path, while cate_id and date are form fields. The result type
     * SiteManagementItem is shared with the seller call getTableSite.
     */
    @FormUrlEncoded
    @POST("/api/venues/{id}/yards")
    Flowable<List<SiteManagementItem>> getSiteYards(@Path("id") int id, @Field("cate_id") int cate_id, @Field("date") String date);

    //关注
    @POST("/api/venues/{id}/collect")
    Flowable<Message> SetSiteCollect(@Path("id") int id);

    //取消关注
    @POST("/api/venues/{id}/uncollect")
    Flowable<Message> SetUncollect(@Path("id") int id);

    /**
     * 获取当前用户选择的分类（已选分类列表）
     */
    @GET("/api/seller/categories")
    Flowable<List<SiteManagementTypeItem>> getChooseSite();

    /**
     * 获取所有分类（未选分类列表）
     */
    @GET("/api/seller/categories/unselected")
    Flowable<List<SiteManagementTypeItem>> getNoChooseSite();


    /**
     * 获取所有分类
     */
    @GET("/api/categories")
    Flowable<List<SiteManagementTypeItem>> getAllSite();


    /**
     * 添加分类
     */
    @FormUrlEncoded
    @POST("/api/seller/categories")
    Flowable<List<SiteManagementTypeItem>> addChooseSite(@Field("cate_ids") int cateIds);

    /**
     * 删除分类
     */
    @FormUrlEncoded
    @POST("/api/seller/categories/remove")
    Flowable<List<SiteManagementTypeItem>> deleteChooseSite(@Field("cate_ids") int cateIds);


    /**
     * 获取所有场地详情
     */
    @FormUrlEncoded
    @POST("/api/seller/yard/table")
    Flowable<List<SiteManagementItem>> getTableSite(@Field("cate_id") int cate_id,@Field("date") String date);
    /**
     * 获取场地订单提交信息
     */
    @FormUrlEncoded
    @POST("/api/orders/yards/post")
    Flowable<SiteCommit> setSiteCommit(@Field("date") String date,@Field("yards") String yards);

    /**
     * 设置改期信息
     */
    @FormUrlEncoded
    @POST("api/orders/yards/{id}/resign/info")
    Flowable<SiteCommit> setChangeCommit(@Path("id") int id,@Field("date") String date, @Field("yards") String yards);

    /**
     * 游泳提交
     */
    @FormUrlEncoded
    @POST("/api/orders/yards/post/swim")
    Flowable<SiteCommit> setSwin(@Field("id") int id,@Field("people") int people);

    /**
     * 获取场地分类的说明信息
     */
    @FormUrlEncoded
    @POST("/api/venues/{id}/remark")
    Flowable<ContengBean> getContent(@Path("id") int id,@Field("cate_id") int cate_id);

    /**
     * 获取场地评论
     */
    @POST("/api/venues/{id}/comments")
    Flowable<List<SiteComments>> getSiteComments(@Path("id") int id);



    /**
     * 添加场地
     */
    @FormUrlEncoded
    @POST("/api/seller/yard/add")
    Flowable<Message> setAddSite(@Field("cate_id") int cate_id,@Field("name") String name);


    /**
     * 顶号
     */
    @FormUrlEncoded
    @POST("/api/seller/yard/take")
    Flowable<Message> setTakeSite(@Field("yard_id") int yard_id,@Field("date") int date,@Field("time") int time);


    /**
     * 全部顶号
     */
    @FormUrlEncoded
    @POST("/api/seller/yards/take")
    Flowable<Message> setAllTakeSite(@Field("json") String yard_json);


    /**
     * 取消顶号
     */
    @FormUrlEncoded
    @POST("/api/seller/yards/take/cancel")
    Flowable<Message> setAllCancelTakeSite(@Field("json") String json);


    /**
     * 删除场地
     */
    @FormUrlEncoded
    @POST("/api/seller/yard/remove")
    Flowable<Message> setdeleteSite(@Field("yard_id") int yard_id);


    /**
     * 开放场地
     */
    @FormUrlEncoded
    @POST("/api/seller/yard/open")
    Flowable<Message> setOpenSite(@Field("yard_id") int yard_id);

    /**
     * 关闭场地
     */
    @FormUrlEncoded
    @POST("/api/seller/yard/close")
    Flowable<Message> setCloesSite(@Field("yard_id") int yard_id);

    /**
     * 修改场地价格
     */
    @FormUrlEncoded
    @POST("/api/seller/yard/price")
    Flowable<Message> setPriceSite(@Field("yard_id") int yard_id,@Field("price") int price,@Field("date") String date,@Field("time") String time);


    /**
     * 快速修改场地价格
     */
    @FormUrlEncoded
    @POST("/api/seller/yards/price")
    Flowable<Message> setMorePriceSite(@Field("json") String json);

    /**
     * Sets the opening and closing times for one category. open and close are sent exactly as
     * given, so their format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("/api/seller/categories/time")
    Flowable<Message> setTimeSite(@Field("cate_id") int cate_id,@Field("open") String open,@Field("close") String close);



}
