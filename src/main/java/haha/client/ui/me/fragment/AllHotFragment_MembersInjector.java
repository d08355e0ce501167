/*
 * Fills AllHotFragment's injected field for Dagger. It first runs the injector for
 * LazLoadFragment, then sets hotPresenter from its provider.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.AllHotPresenter;

import javax.inject.Provider;

public final class AllHotFragment_MembersInjector implements MembersInjector<AllHotFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<AllHotPresenter> hotPresenterProvider;

  public AllHotFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<AllHotPresenter> hotPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider shows
    // up later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert hotPresenterProvider != null;
    this.hotPresenterProvider = hotPresenterProvider;
  }

  @Override
  public void injectMembers(AllHotFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() on the provider, so the provider's scope decides whether the
    // presenter is shared.
    instance.hotPresenter = hotPresenterProvider.get();
  }

  public static MembersInjector<AllHotFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<AllHotPresenter> hotPresenterProvider) {
    return new AllHotFragment_MembersInjector(supertypeInjector, hotPresenterProvider);
  }
}
