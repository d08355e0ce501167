/*
 * Supplies a new PactPresenter on each get(). It asks its providers for a MeRetrofitHelper and a
 * Fragment, constructs the presenter with both, then lets the members injector fill injected
 * fields. The providers are queried on every call, so their own scoping decides whether presenters
 * share these dependencies.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class PactPresenter_Factory implements Factory<PactPresenter> {
  private final MembersInjector<PactPresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  private final Provider<Fragment> fragmentProvider;

  public PactPresenter_Factory(
      MembersInjector<PactPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PactPresenter get() {
    PactPresenter instance =
        new PactPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // Runs after the constructor, so a Fragment of the wrong type has already failed the
    // constructor's downcast before this line.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PactPresenter> create(
      MembersInjector<PactPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new PactPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
