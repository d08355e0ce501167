/*
 * Supplies PositionActivityPresent instances to Dagger. Each get call builds a new presenter with
 * a RetrofitHelper taken from the provider, then runs the members injector on it.
 */
package haha.client.ui.home;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class PositionActivityPresent_Factory implements Factory<PositionActivityPresent> {
  private final MembersInjector<PositionActivityPresent> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public PositionActivityPresent_Factory(
      MembersInjector<PositionActivityPresent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public PositionActivityPresent get() {
    PositionActivityPresent instance = new PositionActivityPresent(mRetrofitHelperProvider.get());
    // Members injection follows construction, so injected members are set on an already
    // constructed presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PositionActivityPresent> create(
      MembersInjector<PositionActivityPresent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new PositionActivityPresent_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
