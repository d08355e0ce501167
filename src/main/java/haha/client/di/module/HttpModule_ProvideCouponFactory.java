/*
 * Supplies MeApi through HttpModule.provideCoupon: get() fetches a Retrofit from retrofitProvider
 * on every call, gives it to that method and holds no result of its own.
 */
package haha.client.di.module;

import dagger.internal.Factory;
import haha.client.model.http.api.MeApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.provideCoupon.
 */
public final class HttpModule_ProvideCouponFactory implements Factory<MeApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideCouponFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeApi get() {
    // Non-null is enforced here: a module method that returns null makes get() throw rather than
    // inject null.
    MeApi provided = module.provideCoupon(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MeApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideCouponFactory(module, retrofitProvider);
  }
}
