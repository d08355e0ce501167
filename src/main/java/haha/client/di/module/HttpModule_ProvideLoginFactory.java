/*
 * Supplies LoginApi through HttpModule.provideLogin; each get() first gets a Retrofit from
 * retrofitProvider and then calls the module method with it, keeping no instance between calls.
 */
package haha.client.di.module;

import dagger.internal.Factory;
import haha.client.model.http.api.LoginApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.provideLogin.
 */
public final class HttpModule_ProvideLoginFactory implements Factory<LoginApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideLoginFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    // A null LoginApi stops here with a NullPointerException instead of reaching the classes that
    // inject it.
    LoginApi provided = module.provideLogin(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideLoginFactory(module, retrofitProvider);
  }
}
