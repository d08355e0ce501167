/*
 * Dagger factory that, on every get(), pulls a MeApi from its provider and returns a new
 * MeRetrofitHelper; create() is the static entry point. The provider null check is an assert, so
 * it is active only when assertions are enabled.
 */
package haha.client.model.http;

import dagger.internal.Factory;

import haha.client.model.http.api.MeApi;

import javax.inject.Provider;

public final class MeRetrofitHelper_Factory implements Factory<MeRetrofitHelper> {
  private final Provider<MeApi> meApiProvider;

  public MeRetrofitHelper_Factory(Provider<MeApi> meApiProvider) {
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public MeRetrofitHelper get() {
    return new MeRetrofitHelper(meApiProvider.get());
  }

  public static Factory<MeRetrofitHelper> create(Provider<MeApi> meApiProvider) {
    return new MeRetrofitHelper_Factory(meApiProvider);
  }
}
