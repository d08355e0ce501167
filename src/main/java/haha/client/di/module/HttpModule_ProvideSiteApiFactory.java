/*
 * Supplies SiteApi: get() asks retrofitProvider for a Retrofit and passes it to
 * HttpModule.provideSiteApi, doing both again on each call.
 */
package haha.client.di.module;

import dagger.internal.Factory;
import haha.client.model.http.api.SiteApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.provideSiteApi.
 */
public final class HttpModule_ProvideSiteApiFactory implements Factory<SiteApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * With assertions disabled, null arguments are accepted here and fail only once get() runs.
   */
  public HttpModule_ProvideSiteApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SiteApi get() {
    // The module must return non-null; a null makes get() throw a NullPointerException.
    SiteApi provided = module.provideSiteApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SiteApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideSiteApiFactory(module, retrofitProvider);
  }
}
