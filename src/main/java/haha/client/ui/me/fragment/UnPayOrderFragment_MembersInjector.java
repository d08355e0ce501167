/*
 * Fills UnPayOrderFragment's injected fields: injectMembers first runs the LazLoadFragment
 * injector for inherited members, then assigns sitePresenter from its Provider. create is a static
 * factory equal to calling the constructor.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.UnPayPresenter;

import javax.inject.Provider;

public final class UnPayOrderFragment_MembersInjector implements MembersInjector<UnPayOrderFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<UnPayPresenter> sitePresenterProvider;

  public UnPayOrderFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnPayPresenter> sitePresenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise null arguments
    // are stored without a check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sitePresenterProvider != null;
    this.sitePresenterProvider = sitePresenterProvider;
  }

  @Override
  public void injectMembers(UnPayOrderFragment instance) {
    // A null target fails with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sitePresenter = sitePresenterProvider.get();
  }

  public static MembersInjector<UnPayOrderFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnPayPresenter> sitePresenterProvider) {
    return new UnPayOrderFragment_MembersInjector(supertypeInjector, sitePresenterProvider);
  }
}
