/*
 * Supplies a new TrainPresenter on each get(). It takes a MeRetrofitHelper and a Fragment from its
 * providers, constructs the presenter with both, then applies the members injector. Providers are
 * called per get(), so their scoping decides whether presenters share these objects.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class TrainPresenter_Factory implements Factory<TrainPresenter> {
  private final MembersInjector<TrainPresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  private final Provider<Fragment> fragmentProvider;

  public TrainPresenter_Factory(
      MembersInjector<TrainPresenter> membersInjector,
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
  public TrainPresenter get() {
    TrainPresenter instance =
        new TrainPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // Runs after construction, so the constructor's cast to TrainFragment has already succeeded or
    // thrown.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrainPresenter> create(
      MembersInjector<TrainPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new TrainPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
