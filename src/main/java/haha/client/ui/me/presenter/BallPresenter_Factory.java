/*
 * Dagger factory that builds a BallPresenter. get() takes a MeRetrofitHelper and a Fragment from
 * their providers, passes them to the @Inject constructor, then lets the MembersInjector fill any
 * injected members before returning the instance. Each get() call yields a new presenter, and
 * create() is the static entry point that wires the three providers.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class BallPresenter_Factory implements Factory<BallPresenter> {
  private final MembersInjector<BallPresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  private final Provider<Fragment> fragmentProvider;

  public BallPresenter_Factory(
      MembersInjector<BallPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    // These asserts only run when Java assertions are enabled. With them off, a null provider
    // shows up later as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BallPresenter get() {
    BallPresenter instance =
        new BallPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // Member injection follows construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BallPresenter> create(
      MembersInjector<BallPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new BallPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
