/*
 * Injects a CouUseFragment by first letting supertypeInjector fill the LazLoadFragment members,
 * then setting couponPresenter from couponPresenterProvider.
 */
package haha.client.ui.me;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;

import javax.inject.Provider;

public final class CouUseFragment_MembersInjector implements MembersInjector<CouUseFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<CouponPresenter> couponPresenterProvider;

  public CouUseFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<CouponPresenter> couponPresenterProvider) {
    // Null dependencies are rejected only when assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert couponPresenterProvider != null;
    this.couponPresenterProvider = couponPresenterProvider;
  }

  @Override
  public void injectMembers(CouUseFragment instance) {
    // Injecting into null throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Takes whatever the provider returns on this call; the field has package access, which lets
    // this class assign it.
    instance.couponPresenter = couponPresenterProvider.get();
  }

  public static MembersInjector<CouUseFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<CouponPresenter> couponPresenterProvider) {
    return new CouUseFragment_MembersInjector(supertypeInjector, couponPresenterProvider);
  }
}
