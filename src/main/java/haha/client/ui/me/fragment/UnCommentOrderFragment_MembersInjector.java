/*
 * Fills the injected members of UnCommentOrderFragment. injectMembers first delegates the
 * LazLoadFragment members to the base injector, then assigns sitePresenter from its provider. The
 * static create gives the same result as the constructor.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.UnCommentPresenter;

import javax.inject.Provider;

public final class UnCommentOrderFragment_MembersInjector implements MembersInjector<UnCommentOrderFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<UnCommentPresenter> sitePresenterProvider;

  public UnCommentOrderFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnCommentPresenter> sitePresenterProvider) {
    // These checks are asserts, so null arguments pass silently unless assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sitePresenterProvider != null;
    this.sitePresenterProvider = sitePresenterProvider;
  }

  @Override
  public void injectMembers(UnCommentOrderFragment instance) {
    // Fails fast on a null fragment before any injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sitePresenter = sitePresenterProvider.get();
  }

  public static MembersInjector<UnCommentOrderFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnCommentPresenter> sitePresenterProvider) {
    return new UnCommentOrderFragment_MembersInjector(supertypeInjector, sitePresenterProvider);
  }
}
