/*
 * Produces UnStartPresenter objects for injection by combining constructor injection with a
 * members injector. The constructor keeps the three dependencies. get() reads the providers,
 * builds the presenter, and then injects members. create is the static entry point.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class UnStartPresenter_Factory implements Factory<UnStartPresenter> {
  private final MembersInjector<UnStartPresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  private final Provider<Fragment> fragmentProvider;

  public UnStartPresenter_Factory(
      MembersInjector<UnStartPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    // The asserts guard against null only when the JVM runs with assertions on; otherwise nulls
    // pass through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UnStartPresenter get() {
    // Fresh provider values are read on each call, so repeated get() calls can yield presenters
    // bound to different fragments if the provider is unscoped.
    UnStartPresenter instance =
        new UnStartPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // Member injection follows construction and may set fields the constructor did not.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UnStartPresenter> create(
      MembersInjector<UnStartPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new UnStartPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
