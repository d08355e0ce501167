/*
 * Dagger factory in which each get() asks the stored provider for a DetailApi and wraps it in a
 * new DetailRetrofitHelper, so no instance is cached here. The provider's non-null assert runs
 * only when assertions are enabled.
 */
package haha.client.model.http;

import dagger.internal.Factory;

import haha.client.model.http.api.DetailApi;

import javax.inject.Provider;

public final class DetailRetrofitHelper_Factory implements Factory<DetailRetrofitHelper> {
  private final Provider<DetailApi> detailApiProvider;

  public DetailRetrofitHelper_Factory(Provider<DetailApi> detailApiProvider) {
    assert detailApiProvider != null;
    this.detailApiProvider = detailApiProvider;
  }

  @Override
  public DetailRetrofitHelper get() {
    return new DetailRetrofitHelper(detailApiProvider.get());
  }

  public static Factory<DetailRetrofitHelper> create(Provider<DetailApi> detailApiProvider) {
    return new DetailRetrofitHelper_Factory(detailApiProvider);
  }
}
