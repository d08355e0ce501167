/*
 * Fills the @Inject fields of UnCommentTrainOrderFragment. injectMembers first runs the
 * LazLoadFragment injector for the fields the superclass declares, then sets
 * unCommentPactPresenter, which holds an UnCommentTrainPresenter, from its provider.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.UnCommentTrainPresenter;

import javax.inject.Provider;

public final class UnCommentTrainOrderFragment_MembersInjector implements MembersInjector<UnCommentTrainOrderFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<UnCommentTrainPresenter> unCommentPactPresenterProvider;

  public UnCommentTrainOrderFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnCommentTrainPresenter> unCommentPactPresenterProvider) {
    // These asserts are checked only when Java assertions are enabled. Otherwise a null argument
    // is stored and only fails inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert unCommentPactPresenterProvider != null;
    this.unCommentPactPresenterProvider = unCommentPactPresenterProvider;
  }

  @Override
  public void injectMembers(UnCommentTrainOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection call.
    instance.unCommentPactPresenter = unCommentPactPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<UnCommentTrainOrderFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnCommentTrainPresenter> unCommentPactPresenterProvider) {
    return new UnCommentTrainOrderFragment_MembersInjector(
        supertypeInjector, unCommentPactPresenterProvider);
  }
}
