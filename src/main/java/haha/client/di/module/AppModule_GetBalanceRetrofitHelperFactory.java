/*
 * Produces a BalanceRetrofitHelper by taking a BalanceApi from its provider and calling
 * AppModule.getBalanceRetrofitHelper with it. Each get repeats both calls, so any caching across
 * calls has to come from a scope applied around this factory.
 */
package haha.client.di.module;

import dagger.internal.Factory;

import haha.client.model.http.api.BalanceApi;
import haha.client.model.rx.BalanceRetrofitHelper;

import javax.inject.Provider;

public final class AppModule_GetBalanceRetrofitHelperFactory
    implements Factory<BalanceRetrofitHelper> {
  private final AppModule module;

  private final Provider<BalanceApi> balanceApiProvider;

  public AppModule_GetBalanceRetrofitHelperFactory(
      AppModule module, Provider<BalanceApi> balanceApiProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert balanceApiProvider != null;
    this.balanceApiProvider = balanceApiProvider;
  }

  @Override
  public BalanceRetrofitHelper get() {
    BalanceRetrofitHelper provided = module.getBalanceRetrofitHelper(balanceApiProvider.get());
    // Rejects a null result with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BalanceRetrofitHelper> create(
      AppModule module, Provider<BalanceApi> balanceApiProvider) {
    return new AppModule_GetBalanceRetrofitHelperFactory(module, balanceApiProvider);
  }
}
