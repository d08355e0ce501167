/*
 * Fills the injectable fields of an UnStartOrderFragment. It first runs the LazLoadFragment
 * injector for inherited members, then stores an UnStartPresenter from its provider in
 * sitePresenter. The static create method returns a new injector built from the same two
 * dependencies.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.UnStartPresenter;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UnStartOrderFragment_MembersInjector implements MembersInjector<UnStartOrderFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<UnStartPresenter> sitePresenterProvider;

  public UnStartOrderFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnStartPresenter> sitePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sitePresenterProvider != null;
    this.sitePresenterProvider = sitePresenterProvider;
  }

  @Override
  public void injectMembers(UnStartOrderFragment instance) {
    // A null fragment fails fast with an explicit NullPointerException, before either injector or
    // provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A value is taken from the provider on every call, so whether fragments share a presenter
    // depends on that provider.
    instance.sitePresenter = sitePresenterProvider.get();
  }

  public static MembersInjector<UnStartOrderFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnStartPresenter> sitePresenterProvider) {
    return new UnStartOrderFragment_MembersInjector(supertypeInjector, sitePresenterProvider);
  }
}
