/*
 * Fills the @Inject members of an UnStartPactOrderFragment. injectMembers first runs the
 * LazLoadFragment injector for inherited members, then assigns unStartPactPresenter from the
 * stored provider. Instances come from create or the constructor and keep both dependencies for
 * repeated use.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.UnStartPactPresenter;

import javax.inject.Provider;

public final class UnStartPactOrderFragment_MembersInjector implements MembersInjector<UnStartPactOrderFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<UnStartPactPresenter> unStartPactPresenterProvider;

  public UnStartPactOrderFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnStartPactPresenter> unStartPactPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert unStartPactPresenterProvider != null;
    this.unStartPactPresenterProvider = unStartPactPresenterProvider;
  }

  @Override
  public void injectMembers(UnStartPactOrderFragment instance) {
    // A null fragment is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so each injection takes whatever instance it supplies
    // at that moment.
    instance.unStartPactPresenter = unStartPactPresenterProvider.get();
  }

  public static MembersInjector<UnStartPactOrderFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnStartPactPresenter> unStartPactPresenterProvider) {
    return new UnStartPactOrderFragment_MembersInjector(
        supertypeInjector, unStartPactPresenterProvider);
  }
}
