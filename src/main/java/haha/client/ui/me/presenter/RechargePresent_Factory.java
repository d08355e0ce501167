/*
 * Creates RechargePresent instances. get() takes a RetrofitHelper from the provider, calls the
 * package-private constructor, then applies the members injector. Sharing the package is what lets
 * it reach that constructor, and create() wraps it.
 */
package haha.client.ui.me.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class RechargePresent_Factory implements Factory<RechargePresent> {
  private final MembersInjector<RechargePresent> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public RechargePresent_Factory(
      MembersInjector<RechargePresent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Both assertions check only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public RechargePresent get() {
    RechargePresent instance =
        new RechargePresent(
            mRetrofitHelperProvider.get()
        );
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RechargePresent> create(
      MembersInjector<RechargePresent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new RechargePresent_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
