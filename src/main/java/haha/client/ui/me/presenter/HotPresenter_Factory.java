/*
 * Builds HotPresenter objects for dependency injection. get() takes a MeRetrofitHelper and a
 * Fragment from their providers and passes them to the constructor. It then runs the members
 * injector on the new object before returning it, so each get() yields a separate presenter.
 * create() only wraps the three collaborators in a new factory.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class HotPresenter_Factory implements Factory<HotPresenter> {
  private final MembersInjector<HotPresenter> membersInjector;
  private final Provider<MeRetrofitHelper> meRetrofitProvider;
  private final Provider<Fragment> fragmentProvider;

  public HotPresenter_Factory(
      MembersInjector<HotPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    // These asserts reject null collaborators only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and only fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HotPresenter get() {
    HotPresenter instance =
        new HotPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor body executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HotPresenter> create(
      MembersInjector<HotPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new HotPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
