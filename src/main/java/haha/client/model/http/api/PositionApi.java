/*
 * Retrofit endpoints for location lists: all cities, hot cities, and the areas of the one city
 * chosen by city_id, each delivered as a list through a Flowable.
 */
package haha.client.model.http.api;

import haha.client.bean.Area;
import haha.client.bean.City;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PositionApi {

    @POST("/api/cities")
    Flowable<List<City>> getCities();

    @POST("/api/cities/hot")
    Flowable<List<City>> getHotCities();

    @FormUrlEncoded
    @POST("/api/areas")
    Flowable<List<Area>> getAreas(@Field("city_id") int city_id);
}
