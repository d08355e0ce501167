/*
 * Supplies a Retrofit.Builder from HttpModule.provideRetrofitBuilder, which takes no dependencies,
 * so the factory holds only the module and calls it on every get().
 */
package haha.client.di.module;

import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.provideRetrofitBuilder.
 */
public final class HttpModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideRetrofitBuilderFactory(HttpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // A null builder makes get() throw a NullPointerException.
    Retrofit.Builder provided = module.provideRetrofitBuilder();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit.Builder> create(HttpModule module) {
    return new HttpModule_ProvideRetrofitBuilderFactory(module);
  }
}
