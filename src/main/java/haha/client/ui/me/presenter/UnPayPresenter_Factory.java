/*
 * Builds UnPayPresenter instances for dependency injection. Each get() pulls a MeRetrofitHelper
 * and a Fragment from its providers, calls the constructor, then runs member injection on the new
 * object. create is a static shortcut to the constructor.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class UnPayPresenter_Factory implements Factory<UnPayPresenter> {
  private final MembersInjector<UnPayPresenter> membersInjector;
  private final Provider<MeRetrofitHelper> meRetrofitProvider;
  private final Provider<Fragment> fragmentProvider;

  public UnPayPresenter_Factory(
      MembersInjector<UnPayPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    // These asserts run only when the JVM has assertions enabled; without them a null provider is
    // stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UnPayPresenter get() {
    UnPayPresenter instance =
        new UnPayPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // Member injection has to follow construction, because it works on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UnPayPresenter> create(
      MembersInjector<UnPayPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new UnPayPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
