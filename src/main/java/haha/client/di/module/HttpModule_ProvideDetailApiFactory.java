/*
 * Supplies DetailApi to the dependency graph by calling HttpModule.provideDetailApi with a
 * Retrofit drawn from retrofitProvider; the Retrofit lookup and the module call both repeat on
 * every get().
 */
package haha.client.di.module;

import dagger.internal.Factory;
import haha.client.model.http.api.DetailApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.provideDetailApi.
 */
public final class HttpModule_ProvideDetailApiFactory implements Factory<DetailApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Assertions guard the arguments only when enabled; with them off, a null is kept and surfaces
   * as a NullPointerException inside get().
   */
  public HttpModule_ProvideDetailApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DetailApi get() {
    DetailApi provided = module.provideDetailApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DetailApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideDetailApiFactory(module, retrofitProvider);
  }
}
