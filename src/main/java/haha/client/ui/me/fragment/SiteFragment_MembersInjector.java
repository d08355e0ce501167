/*
 * Sets a SiteFragment's injected members: first the LazLoadFragment members, then a SitePresenter
 * taken from the provider.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.SitePresenter;

import javax.inject.Provider;

public final class SiteFragment_MembersInjector implements MembersInjector<SiteFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;

  private final Provider<SitePresenter> sitePresenterProvider;

  public SiteFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<SitePresenter> sitePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sitePresenterProvider != null;
    this.sitePresenterProvider = sitePresenterProvider;
  }

  @Override
  public void injectMembers(SiteFragment instance) {
    // A null target is refused before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the fragment's own field.
    supertypeInjector.injectMembers(instance);
    // A presenter is requested from the provider on each call; whether it is a new instance
    // depends on the provider.
    instance.sitePresenter = sitePresenterProvider.get();
  }

  /**
   * Static factory that passes both arguments to the constructor.
   */
  public static MembersInjector<SiteFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<SitePresenter> sitePresenterProvider) {
      return new SiteFragment_MembersInjector(supertypeInjector, sitePresenterProvider);
  }
}
