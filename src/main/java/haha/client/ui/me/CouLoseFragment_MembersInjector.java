/*
 * Fills the injectable fields of a CouLoseFragment: first whatever the LazLoadFragment injector
 * sets, then couponPresenter from its Provider.
 */
package haha.client.ui.me;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;

import javax.inject.Provider;

public final class CouLoseFragment_MembersInjector implements MembersInjector<CouLoseFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<CouponLosPresenter> couponPresenterProvider;

  public CouLoseFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<CouponLosPresenter> couponPresenterProvider) {
    // Both dependencies are required, but these asserts only check when Java assertions are
    // enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert couponPresenterProvider != null;
    this.couponPresenterProvider = couponPresenterProvider;
  }

  @Override
  public void injectMembers(CouLoseFragment instance) {
    // A null target fails at once with NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.couponPresenter = couponPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<CouLoseFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<CouponLosPresenter> couponPresenterProvider) {
    return new CouLoseFragment_MembersInjector(supertypeInjector, couponPresenterProvider);
  }
}
