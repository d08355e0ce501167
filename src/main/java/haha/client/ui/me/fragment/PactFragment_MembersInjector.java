/*
 * Sets a PactFragment's injected members: first the inherited LazLoadFragment members, then a
 * PactPresenter taken from the provider.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.PactPresenter;

import javax.inject.Provider;

public final class PactFragment_MembersInjector implements MembersInjector<PactFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;

  private final Provider<PactPresenter> pactPresenterProvider;

  public PactFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<PactPresenter> pactPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert pactPresenterProvider != null;
    this.pactPresenterProvider = pactPresenterProvider;
  }

  @Override
  public void injectMembers(PactFragment instance) {
    // A null target is refused with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the fragment's own field, so the superclass state is
    // ready first.
    supertypeInjector.injectMembers(instance);
    // A presenter is requested from the provider on each injectMembers call; whether it is a new
    // instance depends on the provider.
    instance.pactPresenter = pactPresenterProvider.get();
  }

  /**
   * Static factory that passes both arguments to the constructor.
   */
  public static MembersInjector<PactFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<PactPresenter> pactPresenterProvider) {
      return new PactFragment_MembersInjector(supertypeInjector, pactPresenterProvider);
  }
}
