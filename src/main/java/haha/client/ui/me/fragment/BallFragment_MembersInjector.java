/*
 * Fills BallFragment's injected presenter for Dagger. It first runs the LazLoadFragment injector,
 * so base-class members are set before unCommentPactPresenter is taken from its provider.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.BallPresenter;

import javax.inject.Provider;

public final class BallFragment_MembersInjector implements MembersInjector<BallFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<BallPresenter> unCommentPactPresenterProvider;

  public BallFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<BallPresenter> unCommentPactPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert unCommentPactPresenterProvider != null;
    this.unCommentPactPresenterProvider = unCommentPactPresenterProvider;
  }

  @Override
  public void injectMembers(BallFragment instance) {
    // A null fragment fails here with a clear message, before any injection is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection; the provider's scope decides whether the presenter
    // instance is shared.
    instance.unCommentPactPresenter = unCommentPactPresenterProvider.get();
  }

  public static MembersInjector<BallFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<BallPresenter> unCommentPactPresenterProvider) {
    return new BallFragment_MembersInjector(supertypeInjector, unCommentPactPresenterProvider);
  }
}
