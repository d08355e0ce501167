/*
 * Supplies a new SitePresenter on each get(). It takes a MeRetrofitHelper and a Fragment from its
 * providers, constructs the presenter with both, then runs the members injector on it. Because the
 * providers are called per get(), their scoping decides whether instances share them.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class SitePresenter_Factory implements Factory<SitePresenter> {
  private final MembersInjector<SitePresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  private final Provider<Fragment> fragmentProvider;

  public SitePresenter_Factory(
      MembersInjector<SitePresenter> membersInjector,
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
  public SitePresenter get() {
    SitePresenter instance =
        new SitePresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // Runs after construction, so a Fragment that is not a SiteFragment has already failed the
    // cast in the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SitePresenter> create(
      MembersInjector<SitePresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new SitePresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
