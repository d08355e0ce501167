/*
 * Fills the injectable fields of an UnPayTrainOrderFragment. It first runs the injector for
 * LazLoadFragment so inherited members are set. It then takes an UnPayTrainPresenter from its
 * provider and stores it in unPayPactPresenter. The static create method builds the same object
 * from the same two dependencies.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.UnPayTrainPresenter;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UnPayTrainOrderFragment_MembersInjector implements MembersInjector<UnPayTrainOrderFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<UnPayTrainPresenter> unPayPactPresenterProvider;

  public UnPayTrainOrderFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnPayTrainPresenter> unPayPactPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert unPayPactPresenterProvider != null;
    this.unPayPactPresenterProvider = unPayPactPresenterProvider;
  }

  @Override
  public void injectMembers(UnPayTrainOrderFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether two fragments share a presenter depends on the
    // provider.
    instance.unPayPactPresenter = unPayPactPresenterProvider.get();
  }

  public static MembersInjector<UnPayTrainOrderFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnPayTrainPresenter> unPayPactPresenterProvider) {
    return new UnPayTrainOrderFragment_MembersInjector(supertypeInjector, unPayPactPresenterProvider);
  }
}
