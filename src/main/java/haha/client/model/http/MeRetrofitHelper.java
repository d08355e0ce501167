/*
 * Wraps one MeApi in a public field, injected through its constructor.
 */
package haha.client.model.http;

import haha.client.model.http.api.MeApi;

import javax.inject.Inject;

public class MeRetrofitHelper {
    public MeApi meApi;

    @Inject
    public MeRetrofitHelper(MeApi meApi) {
        this.meApi = meApi;
    }
    
}
