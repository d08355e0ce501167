/*
 * Builds an AccountPresenter for Dagger. get constructs a new presenter with the helper from the
 * provider, then has membersInjector fill its injected members, so every call returns a new
 * instance. create only wraps its two arguments in a new factory.
 */
package haha.client.ui.me;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.AccountRetrofitHelper;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> membersInjector;

  private final Provider<AccountRetrofitHelper> accountRetrofitHelperProvider;

  public AccountPresenter_Factory(
      MembersInjector<AccountPresenter> membersInjector,
      Provider<AccountRetrofitHelper> accountRetrofitHelperProvider) {
    // These asserts are checked only when Java assertions are enabled. Without them a null
    // provider is stored and fails with a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert accountRetrofitHelperProvider != null;
    this.accountRetrofitHelperProvider = accountRetrofitHelperProvider;
  }

  @Override
  public AccountPresenter get() {
    AccountPresenter instance = new AccountPresenter(accountRetrofitHelperProvider.get());
    // Members are injected after construction, so the constructor cannot use them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AccountPresenter> create(
      MembersInjector<AccountPresenter> membersInjector,
      Provider<AccountRetrofitHelper> accountRetrofitHelperProvider) {
    return new AccountPresenter_Factory(membersInjector, accountRetrofitHelperProvider);
  }
}
