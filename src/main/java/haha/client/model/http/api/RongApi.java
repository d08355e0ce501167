/*
 * Requests a token for a user id, display name and portrait URI by form POST, and parses the reply
 * as a TokenMessage.
 */
package haha.client.model.http.api;

import haha.client.bean.TokenMessage;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RongApi {
    @FormUrlEncoded
    @POST("/user/getToken.json")
    Flowable<TokenMessage> getToken(@Field("userId") String userId,@Field("name") String name,@Field("portraitUri")String portraitUri);
}
