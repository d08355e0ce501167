/*
 * Supplies PositionApi through HttpModule.providePosition: each get() resolves a Retrofit from
 * retrofitProvider and passes it to the module, holding no result itself.
 */
package haha.client.di.module;

import dagger.internal.Factory;
import haha.client.model.http.api.PositionApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.providePosition.
 */
public final class HttpModule_ProvidePositionFactory implements Factory<PositionApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Nulls pass when assertions are disabled and fail later, inside get().
   */
  public HttpModule_ProvidePositionFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PositionApi get() {
    // A null PositionApi is rejected here with a NullPointerException, so this factory never sets
    // an injected field to null.
    PositionApi provided = module.providePosition(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PositionApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvidePositionFactory(module, retrofitProvider);
  }
}
