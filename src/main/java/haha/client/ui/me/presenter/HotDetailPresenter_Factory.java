/*
 * Builds HotDetailPresenter instances for the injection graph. get takes a MeRetrofitHelper from
 * the provider, constructs the presenter with it, and then runs the members injector on the new
 * object. A new presenter is created on every call, with no caching.
 */
package haha.client.ui.me.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class HotDetailPresenter_Factory implements Factory<HotDetailPresenter> {
  private final MembersInjector<HotDetailPresenter> membersInjector;
  private final Provider<MeRetrofitHelper> meRetrofitProvider;

  public HotDetailPresenter_Factory(
      MembersInjector<HotDetailPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider) {
    // These null checks only take effect when assertions are enabled; otherwise a null provider
    // surfaces later as a failure in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
  }

  @Override
  public HotDetailPresenter get() {
    HotDetailPresenter instance = new HotDetailPresenter(meRetrofitProvider.get());
    // This runs after construction because field injection needs an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HotDetailPresenter> create(
      MembersInjector<HotDetailPresenter> membersInjector,
      Provider<MeRetrofitHelper> meRetrofitProvider) {
    return new HotDetailPresenter_Factory(membersInjector, meRetrofitProvider);
  }
}
