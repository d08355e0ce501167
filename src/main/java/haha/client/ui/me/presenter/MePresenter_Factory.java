/*
 * Builds MePresenter objects for injection. get() takes a MeRetrofitHelper and a Fragment from
 * their providers, constructs the presenter, and then runs the members injector on it. A fresh
 * presenter is created on every call, and create() only wraps the three collaborators.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final MembersInjector<MePresenter> membersInjector;
  private final Provider<MeRetrofitHelper> meRetrofitProvider;
  private final Provider<Fragment> fragmentProvider;

  public MePresenter_Factory(
      MembersInjector<MePresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    // The null checks apply only with assertions enabled; a null provider otherwise fails on the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MePresenter get() {
    MePresenter instance =
        new MePresenter(meRetrofitProvider.get(), fragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MePresenter> create(
      MembersInjector<MePresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new MePresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
