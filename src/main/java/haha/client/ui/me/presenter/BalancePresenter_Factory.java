/*
 * Dagger factory that builds a BalancePresenter from two providers and then runs a members
 * injector on it. Each get() makes a new instance from fresh provider values, and member injection
 * happens only after the constructor; create() is the static entry point that wraps the
 * constructor.
 */
package haha.client.ui.me.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;
import haha.client.model.rx.BalanceRetrofitHelper;

import javax.inject.Provider;

public final class BalancePresenter_Factory implements Factory<BalancePresenter> {
  private final MembersInjector<BalancePresenter> membersInjector;

  private final Provider<BalanceRetrofitHelper> balanceRetrofitHelperProvider;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BalancePresenter_Factory(
      MembersInjector<BalancePresenter> membersInjector,
      Provider<BalanceRetrofitHelper> balanceRetrofitHelperProvider,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // without any error.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert balanceRetrofitHelperProvider != null;
    this.balanceRetrofitHelperProvider = balanceRetrofitHelperProvider;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public BalancePresenter get() {
    BalancePresenter instance =
        new BalancePresenter(
            balanceRetrofitHelperProvider.get(), mRetrofitHelperProvider.get());
    // Member injection must follow construction, because the instance has to exist before its
    // members can be injected.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BalancePresenter> create(
      MembersInjector<BalancePresenter> membersInjector,
      Provider<BalanceRetrofitHelper> balanceRetrofitHelperProvider,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BalancePresenter_Factory(
        membersInjector, balanceRetrofitHelperProvider, mRetrofitHelperProvider);
  }
}
