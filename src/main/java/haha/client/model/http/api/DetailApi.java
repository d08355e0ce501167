/*
 * Retrofit interface for train order detail and cancel, yard cancel, login password change and
 * refund reasons. Its {id} paths take int ids, and its form calls send @Field values in the body.
 */
package haha.client.model.http.api;

import haha.client.bean.SucceedBean;
import haha.client.bean.TrainOrderBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DetailApi {

    @GET("/api/orders/trains/{id}/detail")
    Flowable<TrainOrderBean> getTrain(@Path("id") int id);

    @FormUrlEncoded
    @POST("/api/user/password")
    Flowable<SucceedBean> setPassWord(@Field("password") String password1,
                                      @Field("old_password") String password2);

    @POST("/api/orders/trains/{id}/cancel")
    Flowable<SucceedBean> cancelTrain(@Path("id") int mId);
    /**
     * Each reason becomes a separate reason[] field; two entries give reason[]=a&reason[]=b.
     */
    @FormUrlEncoded
    @POST("/api/refund/reason")
    Flowable<SucceedBean>cause(@Field("reason[]")String [] reason);

    @POST("/api/orders/yards/{id}/cancel")
    Flowable<SucceedBean>cancel(@Path("id") int mId);
}
