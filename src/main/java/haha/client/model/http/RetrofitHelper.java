/*
 * Groups four APIs (PositionApi, SiteApi, PayApi and TrainApi) into public fields that the
 * injected constructor sets once. Callers then reach all four endpoint groups through a single
 * object.
 */
package haha.client.model.http;

import haha.client.model.http.api.PayApi;
import haha.client.model.http.api.PositionApi;
import haha.client.model.http.api.SiteApi;
import haha.client.model.http.api.TrainApi;

import javax.inject.Inject;

public class RetrofitHelper {
    public PositionApi mPositionApi;
    public SiteApi mSiteApi;
    public PayApi mPayApi;
    public TrainApi mTrainApi;

    @Inject
    public RetrofitHelper(PositionApi positionApi,
                          SiteApi siteApi,
                          PayApi payApi,
                          TrainApi trainApi) {
        mPositionApi = positionApi;
        mSiteApi = siteApi;
        mPayApi = payApi;
        mTrainApi = trainApi;
    }

}
