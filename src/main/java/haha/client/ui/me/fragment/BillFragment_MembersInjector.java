/*
 * Fills a BillFragment's injected fields: injectMembers first runs the LazLoadFragment injector,
 * then assigns billOrderPresenter from its provider. create is a static shortcut to the
 * constructor.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.BillOrderPresenter;

import javax.inject.Provider;

public final class BillFragment_MembersInjector implements MembersInjector<BillFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<BillOrderPresenter> billOrderPresenterProvider;

  public BillFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<BillOrderPresenter> billOrderPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert billOrderPresenterProvider != null;
    this.billOrderPresenterProvider = billOrderPresenterProvider;
  }

  @Override
  public void injectMembers(BillFragment instance) {
    // A null fragment is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the fragment's own field.
    supertypeInjector.injectMembers(instance);
    // Calls get() on each injection; whether that returns a new presenter depends on the
    // provider's scope.
    instance.billOrderPresenter = billOrderPresenterProvider.get();
  }

  public static MembersInjector<BillFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<BillOrderPresenter> billOrderPresenterProvider) {
    return new BillFragment_MembersInjector(supertypeInjector, billOrderPresenterProvider);
  }
}
