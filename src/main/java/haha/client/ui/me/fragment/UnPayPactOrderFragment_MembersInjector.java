/*
 * Fills UnPayPactOrderFragment's injected fields: injectMembers first runs the LazLoadFragment
 * injector for inherited members, then assigns unPayPactPresenter from its Provider. create is a
 * static factory equal to calling the constructor.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.UnPayPactPresenter;

import javax.inject.Provider;

public final class UnPayPactOrderFragment_MembersInjector
    implements MembersInjector<UnPayPactOrderFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<UnPayPactPresenter> unPayPactPresenterProvider;

  public UnPayPactOrderFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnPayPactPresenter> unPayPactPresenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise null arguments
    // are stored without a check.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert unPayPactPresenterProvider != null;
    this.unPayPactPresenterProvider = unPayPactPresenterProvider;
  }

  @Override
  public void injectMembers(UnPayPactOrderFragment instance) {
    // A null target fails with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.unPayPactPresenter = unPayPactPresenterProvider.get();
  }

  public static MembersInjector<UnPayPactOrderFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnPayPactPresenter> unPayPactPresenterProvider) {
    return new UnPayPactOrderFragment_MembersInjector(supertypeInjector, unPayPactPresenterProvider);
  }
}
