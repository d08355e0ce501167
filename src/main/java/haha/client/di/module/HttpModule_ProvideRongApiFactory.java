/*
 * Supplies RongApi by handing a Retrofit from retrofitProvider to HttpModule.provideRongApi on
 * every get(); nothing is stored between calls.
 */
package haha.client.di.module;

import dagger.internal.Factory;
import haha.client.model.http.api.RongApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.provideRongApi.
 */
public final class HttpModule_ProvideRongApiFactory implements Factory<RongApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Assertions check the two arguments only when enabled; otherwise a null one fails inside get().
   */
  public HttpModule_ProvideRongApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RongApi get() {
    // A null result is rejected with a NullPointerException.
    RongApi provided = module.provideRongApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RongApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideRongApiFactory(module, retrofitProvider);
  }
}
