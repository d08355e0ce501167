/*
 * Supplies AccountApi from HttpModule.provide: each get() resolves a Retrofit through
 * retrofitProvider and hands it to the module method, with nothing cached in this class.
 */
package haha.client.di.module;

import dagger.internal.Factory;
import haha.client.model.http.api.AccountApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.provide.
 */
public final class HttpModule_ProvideFactory implements Factory<AccountApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    // If provide returns null, the check below throws a NullPointerException, so no injection site
    // receives null.
    AccountApi provided = module.provide(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideFactory(module, retrofitProvider);
  }
}
