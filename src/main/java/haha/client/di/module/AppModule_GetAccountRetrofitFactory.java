/*
 * Produces an AccountRetrofitHelper on demand by taking an AccountApi from its provider and
 * passing it to AppModule.getAccountRetrofit. The static create method is a shortcut for the
 * constructor.
 */
package haha.client.di.module;

import dagger.internal.Factory;

import haha.client.model.http.AccountRetrofitHelper;
import haha.client.model.http.api.AccountApi;

import javax.inject.Provider;

public final class AppModule_GetAccountRetrofitFactory implements Factory<AccountRetrofitHelper> {
  private final AppModule module;

  private final Provider<AccountApi> accountApiProvider;

  public AppModule_GetAccountRetrofitFactory(
      AppModule module, Provider<AccountApi> accountApiProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, inside get.
    assert module != null;
    this.module = module;
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public AccountRetrofitHelper get() {
    AccountRetrofitHelper provided = module.getAccountRetrofit(accountApiProvider.get());
    // If the module method returns null, get throws here instead of handing null to the injection
    // site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountRetrofitHelper> create(
      AppModule module, Provider<AccountApi> accountApiProvider) {
    return new AppModule_GetAccountRetrofitFactory(module, accountApiProvider);
  }
}
