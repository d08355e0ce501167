/*
 * Fills a BillTrainFragment's injected fields: injectMembers runs the LazLoadFragment injector and
 * then sets billOrderPresenter from its BillTrainOrderPresenter provider. create is a static
 * shortcut to the constructor.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.BillTrainOrderPresenter;

import javax.inject.Provider;

public final class BillTrainFragment_MembersInjector implements MembersInjector<BillTrainFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<BillTrainOrderPresenter> billOrderPresenterProvider;

  public BillTrainFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<BillTrainOrderPresenter> billOrderPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null argument is stored
    // unchanged.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert billOrderPresenterProvider != null;
    this.billOrderPresenterProvider = billOrderPresenterProvider;
  }

  @Override
  public void injectMembers(BillTrainFragment instance) {
    // A null fragment is rejected before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, then the fragment's own field.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection; whether it gives a fresh presenter depends on the
    // provider's scope.
    instance.billOrderPresenter = billOrderPresenterProvider.get();
  }

  public static MembersInjector<BillTrainFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<BillTrainOrderPresenter> billOrderPresenterProvider) {
    return new BillTrainFragment_MembersInjector(supertypeInjector, billOrderPresenterProvider);
  }
}
