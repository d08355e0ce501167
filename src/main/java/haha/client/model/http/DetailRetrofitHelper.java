/*
 * Wraps one DetailApi in a public field, built by injection through its constructor.
 */
package haha.client.model.http;

import haha.client.model.http.api.DetailApi;

import javax.inject.Inject;

public class DetailRetrofitHelper {
    public DetailApi detailApi;

    @Inject
    public DetailRetrofitHelper(DetailApi detailApi) {
        this.detailApi = detailApi;
    }

}
