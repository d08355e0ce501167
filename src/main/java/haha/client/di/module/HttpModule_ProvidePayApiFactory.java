/*
 * Supplies PayApi via HttpModule.providePayApi: get() draws a Retrofit from retrofitProvider and
 * passes it in, repeating both steps on every call.
 */
package haha.client.di.module;

import dagger.internal.Factory;
import haha.client.model.http.api.PayApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.providePayApi.
 */
public final class HttpModule_ProvidePayApiFactory implements Factory<PayApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * With Java assertions off, a null argument is kept and fails only when get() runs.
   */
  public HttpModule_ProvidePayApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayApi get() {
    // The null check turns a null from providePayApi into a NullPointerException at the point of
    // provision.
    PayApi provided = module.providePayApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PayApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvidePayApiFactory(module, retrofitProvider);
  }
}
