/*
 * Fills the @Inject members of an UnStartTrainOrderFragment. injectMembers lets the
 * LazLoadFragment injector handle inherited members first, then sets unStartPactPresenter from the
 * stored UnStartTrainPresenter provider. Built through create or the constructor, it keeps both
 * dependencies for repeated injections.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.UnStartTrainPresenter;

import javax.inject.Provider;

public final class UnStartTrainOrderFragment_MembersInjector
    implements MembersInjector<UnStartTrainOrderFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<UnStartTrainPresenter> unStartPactPresenterProvider;

  public UnStartTrainOrderFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnStartTrainPresenter> unStartPactPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert unStartPactPresenterProvider != null;
    this.unStartPactPresenterProvider = unStartPactPresenterProvider;
  }

  @Override
  public void injectMembers(UnStartTrainOrderFragment instance) {
    // A null fragment fails before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is consulted on each injection, so the instance is whatever it supplies at that
    // time.
    instance.unStartPactPresenter = unStartPactPresenterProvider.get();
  }

  public static MembersInjector<UnStartTrainOrderFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnStartTrainPresenter> unStartPactPresenterProvider) {
    return new UnStartTrainOrderFragment_MembersInjector(
        supertypeInjector, unStartPactPresenterProvider);
  }
}
