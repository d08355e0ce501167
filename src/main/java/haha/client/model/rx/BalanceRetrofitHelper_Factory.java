/*
 * Dagger factory that builds a BalanceRetrofitHelper from a BalanceApi provider. create() wraps
 * the provider, and each get() constructs a new helper. The constructor check is an assert, so it
 * runs only when assertions are enabled; otherwise a null provider fails later, in get().
 */
package haha.client.model.rx;

import dagger.internal.Factory;

import haha.client.model.http.api.BalanceApi;

import javax.inject.Provider;

public final class BalanceRetrofitHelper_Factory implements Factory<BalanceRetrofitHelper> {
  private final Provider<BalanceApi> balanceApiProvider;

  public BalanceRetrofitHelper_Factory(Provider<BalanceApi> balanceApiProvider) {  
    assert balanceApiProvider != null;
    this.balanceApiProvider = balanceApiProvider;
  }

  @Override
  public BalanceRetrofitHelper get() {  
    // Each call makes a new helper. Whether the BalanceApi is shared across helpers depends on
    // what the provider returns.
    return new BalanceRetrofitHelper(balanceApiProvider.get());
  }

  public static Factory<BalanceRetrofitHelper> create(Provider<BalanceApi> balanceApiProvider) {  
    return new BalanceRetrofitHelper_Factory(balanceApiProvider);
  }
}
