/*
 * Builds an OkHttpClient for the dependency graph: each get() asks contextProvider for a Context
 * and passes it to HttpModule.provideClient, so every call runs that method again.
 */
package haha.client.di.module;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Generated factory for HttpModule.provideClient.
 */
public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  public HttpModule_ProvideClientFactory(HttpModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null client from the module is rejected with a NullPointerException instead of being
    // handed on.
    OkHttpClient provided = module.provideClient(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(HttpModule module, Provider<Context> contextProvider) {
    return new HttpModule_ProvideClientFactory(module, contextProvider);
  }
}
