/*
 * Builds TrainPresenter instances for Dagger. Each get call takes a MeRetrofitHelper and a
 * Fragment from their providers, constructs a new presenter and then applies members injection.
 * The Fragment provider must yield a HomeTrainFragment, because the constructor casts it to that
 * type.
 */
package haha.client.ui.home;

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
    // Checked only when Java assertions are enabled; a null provider otherwise fails later, inside
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TrainPresenter get() {
    // Both providers are queried on every get, so each presenter is bound to whatever Fragment the
    // provider returns at that call.
    TrainPresenter instance = new TrainPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrainPresenter> create(
      MembersInjector<TrainPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    // Static creation method that does the same as the constructor, typed as the Factory
    // interface.
    return new TrainPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
