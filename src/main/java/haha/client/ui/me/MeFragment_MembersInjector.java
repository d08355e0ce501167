/*
 * Injects a MeFragment: first whatever the LazLoadFragment injector supplies, then a MePresenter
 * from its provider into mePresenter.
 */
package haha.client.ui.me;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.MePresenter;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;

  private final Provider<MePresenter> mePresenterProvider;

  public MeFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<MePresenter> mePresenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument surfaces later as
    // a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mePresenterProvider != null;
    this.mePresenterProvider = mePresenterProvider;
  }

  @Override
  public void injectMembers(MeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether presenters are shared depends on how it
    // is bound.
    instance.mePresenter = mePresenterProvider.get();
  }

  public static MembersInjector<MeFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<MePresenter> mePresenterProvider) {
    return new MeFragment_MembersInjector(supertypeInjector, mePresenterProvider);
  }
}
