/*
 * Supplies UnStartPactPresenter instances to the injection graph. It keeps a members injector plus
 * providers for the network helper and the fragment. Each get() constructs a presenter from fresh
 * provider values and then injects its members. create builds the factory itself.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class UnStartPactPresenter_Factory implements Factory<UnStartPactPresenter> {
  private final MembersInjector<UnStartPactPresenter> membersInjector;
  private final Provider<MeRetrofitHelper> meRetrofitProvider;
  private final Provider<Fragment> fragmentProvider;

  public UnStartPactPresenter_Factory(
      MembersInjector<UnStartPactPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    // Because these are asserts, a null argument is caught only when assertions are enabled at
    // runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UnStartPactPresenter get() {
    // The fragment provider must yield an UnStartPactOrderFragment, or the presenter constructor's
    // cast throws.
    UnStartPactPresenter instance =
        new UnStartPactPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // Member injection runs on the constructed object before it is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UnStartPactPresenter> create(
      MembersInjector<UnStartPactPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new UnStartPactPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
