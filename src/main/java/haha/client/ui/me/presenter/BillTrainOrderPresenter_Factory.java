/*
 * Builds BillTrainOrderPresenter instances for Dagger. It holds providers for the two constructor
 * arguments plus a MembersInjector. Each get() call makes a new presenter from freshly provided
 * values and then runs member injection on it.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class BillTrainOrderPresenter_Factory implements Factory<BillTrainOrderPresenter> {
  private final MembersInjector<BillTrainOrderPresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  private final Provider<Fragment> fragmentProvider;

  public BillTrainOrderPresenter_Factory(
      MembersInjector<BillTrainOrderPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BillTrainOrderPresenter get() {
    // A new instance is created on every call; any reuse depends on the component that holds this
    // factory.
    BillTrainOrderPresenter instance =
        new BillTrainOrderPresenter(
            meRetrofitProvider.get(), fragmentProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor directly.
   */
  public static Factory<BillTrainOrderPresenter> create(
      MembersInjector<BillTrainOrderPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider,
      Provider<Fragment> fragmentProvider) {
    return new BillTrainOrderPresenter_Factory(
        membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
