/*
 * Fills the @Inject fields of UnCommentPactOrderFragment. injectMembers first runs the
 * LazLoadFragment injector for the fields the superclass declares, then sets
 * unCommentPactPresenter from its provider. Both collaborators are passed in through the
 * constructor or through create.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.UnCommentPactPresenter;

import javax.inject.Provider;

public final class UnCommentPactOrderFragment_MembersInjector implements MembersInjector<UnCommentPactOrderFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<UnCommentPactPresenter> unCommentPactPresenterProvider;

  public UnCommentPactOrderFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnCommentPactPresenter> unCommentPactPresenterProvider) {
    // These asserts are checked only when Java assertions are enabled. Otherwise a null argument
    // is stored and only fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert unCommentPactPresenterProvider != null;
    this.unCommentPactPresenterProvider = unCommentPactPresenterProvider;
  }

  @Override
  public void injectMembers(UnCommentPactOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection. Whether that gives a fresh presenter or a shared
    // one is decided by the provider's binding.
    instance.unCommentPactPresenter = unCommentPactPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<UnCommentPactOrderFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<UnCommentPactPresenter> unCommentPactPresenterProvider) {
    return new UnCommentPactOrderFragment_MembersInjector(
        supertypeInjector, unCommentPactPresenterProvider);
  }
}
