/*
 * Builds a DetailRetrofitHelper each time get is called: it takes a DetailApi from the stored
 * provider and passes it to AppModule.getDetailRetrofitHelper. The module and provider are fixed
 * at construction, and create simply calls the constructor.
 */
package haha.client.di.module;

import dagger.internal.Factory;

import haha.client.model.http.DetailRetrofitHelper;
import haha.client.model.http.api.DetailApi;

import javax.inject.Provider;

public final class AppModule_GetDetailRetrofitHelperFactory
    implements Factory<DetailRetrofitHelper> {
  private final AppModule module;

  private final Provider<DetailApi> detailApiProvider;

  public AppModule_GetDetailRetrofitHelperFactory(
      AppModule module, Provider<DetailApi> detailApiProvider) {
    // Without assertions enabled, null arguments are not caught here.
    assert module != null;
    this.module = module;
    assert detailApiProvider != null;
    this.detailApiProvider = detailApiProvider;
  }

  @Override
  public DetailRetrofitHelper get() {
    DetailRetrofitHelper provided = module.getDetailRetrofitHelper(detailApiProvider.get());
    // Rejects a null result because the binding is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DetailRetrofitHelper> create(
      AppModule module, Provider<DetailApi> detailApiProvider) {
    return new AppModule_GetDetailRetrofitHelperFactory(module, detailApiProvider);
  }
}
