/*
 * Supplies CouponLosPresenter instances: each get() draws a MeRetrofitHelper and a Fragment from
 * its providers, passes them to the @Inject constructor, and runs the members injector on the new
 * object before returning it.
 */
package haha.client.ui.me;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class CouponLosPresenter_Factory implements Factory<CouponLosPresenter> {
  private final MembersInjector<CouponLosPresenter> membersInjector;
  private final Provider<MeRetrofitHelper> meRetrofitProvider;
  private final Provider<Fragment> fragmentProvider;
  
  public CouponLosPresenter_Factory(MembersInjector<CouponLosPresenter> membersInjector, Provider<MeRetrofitHelper> meRetrofitProvider, Provider<Fragment> fragmentProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored and
    // fails later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert meRetrofitProvider != null;
    this.meRetrofitProvider = meRetrofitProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CouponLosPresenter get() {
    // Nothing is cached, so every call builds a new presenter and resolves both providers again.
    CouponLosPresenter instance = new CouponLosPresenter(meRetrofitProvider.get(), fragmentProvider.get());
    // Member injection follows construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps the three arguments; nothing is resolved until get() is called.
   */
  public static Factory<CouponLosPresenter> create(MembersInjector<CouponLosPresenter> membersInjector, Provider<MeRetrofitHelper> meRetrofitProvider, Provider<Fragment> fragmentProvider) {  
    return new CouponLosPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
  }
}
