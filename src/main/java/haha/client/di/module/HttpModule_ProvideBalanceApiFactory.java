/*
 * Builds a BalanceApi on demand for the dependency graph: each get() takes a Retrofit from
 * retrofitProvider and passes it to HttpModule.provideBalanceApi, keeping nothing between calls.
 */
package haha.client.di.module;

import dagger.internal.Factory;
import haha.client.model.http.api.BalanceApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.provideBalanceApi.
 */
public final class HttpModule_ProvideBalanceApiFactory implements Factory<BalanceApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts check only when Java assertions are enabled; otherwise a null module or provider
   * is stored and fails at the first get().
   */
  public HttpModule_ProvideBalanceApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalanceApi get() {
    BalanceApi provided = module.provideBalanceApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BalanceApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideBalanceApiFactory(module, retrofitProvider);
  }
}
