/*
 * Declares the Retrofit endpoints for training listings: a paged form search by category, city,
 * area, keyword and coordinates; a detail lookup by id, parsed as ShareBean; and the city list.
 * page and page_size are ints and so are always sent, while a null String filter is dropped from
 * the body.
 */
package haha.client.model.http.api;

import haha.client.bean.City;
import haha.client.bean.ShareBean;
import haha.client.bean.TrainItem;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TrainApi {
    /**
     * 陪训搜索
     */
    @FormUrlEncoded
    @POST("/api/trains")
    Flowable<List<TrainItem>> getSiteSearch(@Field("cate") String cate,
                                            @Field("city_id") String city_id,
                                            @Field("area_id") String area_id,
                                            @Field("keyword") String keyword,
                                            @Field("page") int page,
                                            @Field("page_size") int page_size,
                                            @Field("longitude") String longtude,
                                            @Field("latitude") String latititude
    );

    /**
     * 获取分享数据
     */

    @GET("/api/trains/{id}/detail")
    Flowable<ShareBean> getShareData(@Path("id") int id);

    /**
     * Posts to the same /api/cities path, with the same result type, as PositionApi.getCities.
     */
    @POST("/api/cities")
    Flowable<List<City>> getCities();
}
