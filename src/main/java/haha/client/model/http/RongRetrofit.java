/*
 * Wraps one RongApi in a public field set by the constructor.
 */
package haha.client.model.http;

import haha.client.model.http.api.RongApi;

public class RongRetrofit {
    public RongApi mRongApi;

    public RongRetrofit(RongApi rongApi) {
        mRongApi = rongApi;
    }
}
