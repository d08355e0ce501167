/*
 * Builds a Retrofit for the dependency graph from two dependencies: each get() takes a
 * Retrofit.Builder from builderProvider and an OkHttpClient from clientProvider, in that order,
 * and passes both to HttpModule.RongRetrofit. Nothing is kept between calls, so the providers are
 * asked for the builder and the client each time.
 */
package haha.client.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.RongRetrofit.
 */
public final class HttpModule_RongRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_RongRetrofitFactory(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from RongRetrofit ends in a NullPointerException here rather than being
    // injected.
    Retrofit provided = module.RongRetrofit(builderProvider.get(), clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_RongRetrofitFactory(module, builderProvider, clientProvider);
  }
}
