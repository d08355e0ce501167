/*
 * Builds CouponPresenter instances on request: get() takes a MeRetrofitHelper and a Fragment from
 * the providers, calls the @Inject constructor with them, then applies the members injector before
 * handing the object back.
 */
package haha.client.ui.me;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> membersInjector;
  private final Provider<MeRetrofitHelper> meRetrofitProvider;
  private final Provider<Fragment> fragmentProvider;
  
  public CouponPresenter_Factory(MembersInjector<CouponPresenter> membersInjector, Provider<MeRetrofitHelper> meRetrofitProvider, Provider<Fragment> fragmentProvider) {  
    // Checked only with assertions enabled; without them a null provider surfaces as a failure
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CouponPresenter get() {
    // A new presenter is built on each call, and both providers are asked again each time.
    CouponPresenter instance = new CouponPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // Runs after the constructor, so fields it fills are unavailable during construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Creates the factory without touching any provider; resolution waits for get().
   */
  public static Factory<CouponPresenter> create(MembersInjector<CouponPresenter> membersInjector, Provider<MeRetrofitHelper> meRetrofitProvider, Provider<Fragment> fragmentProvider) {  
    return new CouponPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
