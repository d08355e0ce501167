/*
 * Builds BindPresenter instances for Dagger. Each get() call constructs a new presenter from the
 * provided MeRetrofitHelper and then applies member injection to it.
 */
package haha.client.ui.me.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class BindPresenter_Factory implements Factory<BindPresenter> {
  private final MembersInjector<BindPresenter> membersInjector;

  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  public BindPresenter_Factory(
      MembersInjector<BindPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces as an exception
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
  }

  @Override
  public BindPresenter get() {
    // A fresh presenter is created per call; member injection follows construction, so injected
    // members are unset inside the constructor.
    BindPresenter instance = new BindPresenter(meRetrofitProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BindPresenter> create(
      MembersInjector<BindPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider) {
    return new BindPresenter_Factory(membersInjector, meRetrofitProvider);
  }
}
