/*
 * Supplies a MeRetrofitHelper by taking a MeApi from the stored provider and passing it to
 * AppModule.getMeRetrofit. Each call to get builds a new helper unless a scope wraps this factory.
 */
package haha.client.di.module;

import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;
import haha.client.model.http.api.MeApi;

import javax.inject.Provider;

public final class AppModule_GetMeRetrofitFactory implements Factory<MeRetrofitHelper> {
  private final AppModule module;

  private final Provider<MeApi> meApiProvider;

  public AppModule_GetMeRetrofitFactory(AppModule module, Provider<MeApi> meApiProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  @Override
  public MeRetrofitHelper get() {
    MeRetrofitHelper provided = module.getMeRetrofit(meApiProvider.get());
    // Rejects a null result from the module method.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MeRetrofitHelper> create(AppModule module, Provider<MeApi> meApiProvider) {
    return new AppModule_GetMeRetrofitFactory(module, meApiProvider);
  }
}
