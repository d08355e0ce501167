/*
 * Dagger factory for RetrofitHelper that keeps one provider per API. On each get() it asks all
 * four providers for an instance and passes them to a new RetrofitHelper. No helper is cached, so
 * repeated get() calls yield separate objects.
 */
package haha.client.model.http;

import dagger.internal.Factory;

import haha.client.model.http.api.PayApi;
import haha.client.model.http.api.PositionApi;
import haha.client.model.http.api.SiteApi;
import haha.client.model.http.api.TrainApi;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<PositionApi> mPositionApiProvider;

  private final Provider<SiteApi> mSiteApiProvider;

  private final Provider<PayApi> mPayApiProvider;

  private final Provider<TrainApi> mTrainApiProvider;

  public RetrofitHelper_Factory(
      Provider<PositionApi> mPositionApiProvider,
      Provider<SiteApi> mSiteApiProvider,
      Provider<PayApi> mPayApiProvider,
      Provider<TrainApi> mTrainApiProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside get().
    assert mPositionApiProvider != null;
    this.mPositionApiProvider = mPositionApiProvider;
    assert mSiteApiProvider != null;
    this.mSiteApiProvider = mSiteApiProvider;
    assert mPayApiProvider != null;
    this.mPayApiProvider = mPayApiProvider;
    assert mTrainApiProvider != null;
    this.mTrainApiProvider = mTrainApiProvider;
  }

  @Override
  public RetrofitHelper get() {
    // The argument order must match the constructor: position, site, pay, train.
    return new RetrofitHelper(
        mPositionApiProvider.get(),
        mSiteApiProvider.get(),
        mPayApiProvider.get(),
        mTrainApiProvider.get());
  }

  public static Factory<RetrofitHelper> create(
      Provider<PositionApi> mPositionApiProvider,
      Provider<SiteApi> mSiteApiProvider,
      Provider<PayApi> mPayApiProvider,
      Provider<TrainApi> mTrainApiProvider) {
    return new RetrofitHelper_Factory(
        mPositionApiProvider, mSiteApiProvider, mPayApiProvider, mTrainApiProvider);
  }
}
