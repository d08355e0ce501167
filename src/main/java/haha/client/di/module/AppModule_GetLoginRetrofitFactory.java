/*
 * Supplies a LoginRetrofit by taking a LoginApi from its provider and calling
 * AppModule.getLoginRetrofit. The module and provider are set once in the constructor, which
 * create wraps.
 */
package haha.client.di.module;

import dagger.internal.Factory;

import haha.client.model.http.LoginRetrofit;
import haha.client.model.http.api.LoginApi;

import javax.inject.Provider;

public final class AppModule_GetLoginRetrofitFactory implements Factory<LoginRetrofit> {
  private final AppModule module;

  private final Provider<LoginApi> loginApiProvider;

  public AppModule_GetLoginRetrofitFactory(
      AppModule module, Provider<LoginApi> loginApiProvider) {
    // These null checks apply only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public LoginRetrofit get() {
    LoginRetrofit provided = module.getLoginRetrofit(loginApiProvider.get());
    // A null from the module method becomes a NullPointerException instead of an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginRetrofit> create(
      AppModule module, Provider<LoginApi> loginApiProvider) {
    return new AppModule_GetLoginRetrofitFactory(module, loginApiProvider);
  }
}
