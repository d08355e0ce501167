/*
 * Creates UnPayTrainPresenter objects for the injector. The constructor stores three non-null
 * dependencies. get() then builds a presenter from the current provider values and completes it
 * with member injection. The static create method wraps the constructor so callers need not call
 * new.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class UnPayTrainPresenter_Factory implements Factory<UnPayTrainPresenter> {
  private final MembersInjector<UnPayTrainPresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  private final Provider<Fragment> fragmentProvider;

  public UnPayTrainPresenter_Factory(
      MembersInjector<UnPayTrainPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    // The null checks are Java asserts, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UnPayTrainPresenter get() {
    // Each call asks both providers again, so whether presenters share a helper or a fragment
    // depends on how those providers are scoped.
    UnPayTrainPresenter instance =
        new UnPayTrainPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // This runs after the constructor so that member injection sees a fully constructed object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UnPayTrainPresenter> create(
      MembersInjector<UnPayTrainPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new UnPayTrainPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
