/*
 * Supplies TrainApi by resolving a Retrofit from retrofitProvider and passing it to
 * HttpModule.provideTrainApi; each get() repeats both steps and keeps no instance.
 */
package haha.client.di.module;

import dagger.internal.Factory;
import haha.client.model.http.api.TrainApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated factory for HttpModule.provideTrainApi.
 */
public final class HttpModule_ProvideTrainApiFactory implements Factory<TrainApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Assertions check both arguments only when enabled; a null left in place fails at the first
   * get().
   */
  public HttpModule_ProvideTrainApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrainApi get() {
    // A null TrainApi from the module is turned into a NullPointerException here.
    TrainApi provided = module.provideTrainApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TrainApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideTrainApiFactory(module, retrofitProvider);
  }
}
