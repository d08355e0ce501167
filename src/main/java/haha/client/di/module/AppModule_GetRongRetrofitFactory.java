/*
 * Supplies a RongRetrofit by taking a RongApi from the stored provider and passing it to
 * AppModule.getRongRetrofit. Each call to get builds a new instance unless a scope wraps this
 * factory.
 */
package haha.client.di.module;

import dagger.internal.Factory;

import haha.client.model.http.RongRetrofit;
import haha.client.model.http.api.RongApi;

import javax.inject.Provider;

public final class AppModule_GetRongRetrofitFactory implements Factory<RongRetrofit> {
  private final AppModule module;

  private final Provider<RongApi> rongApiProvider;

  public AppModule_GetRongRetrofitFactory(AppModule module, Provider<RongApi> rongApiProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert rongApiProvider != null;
    this.rongApiProvider = rongApiProvider;
  }

  @Override
  public RongRetrofit get() {
    RongRetrofit provided = module.getRongRetrofit(rongApiProvider.get());
    // Rejects a null result from the module method.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RongRetrofit> create(AppModule module, Provider<RongApi> rongApiProvider) {
    return new AppModule_GetRongRetrofitFactory(module, rongApiProvider);
  }
}
