/*
 * Fills a HotFragment's injected members. It first lets the supertype injector handle what
 * LazLoadFragment needs, then sets hotPresenter from its provider. create is a factory for the
 * same constructor.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.HotPresenter;

import javax.inject.Provider;

public final class HotFragment_MembersInjector implements MembersInjector<HotFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<HotPresenter> hotPresenterProvider;

  public HotFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<HotPresenter> hotPresenterProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled. Without them, a
    // null provider only shows up later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert hotPresenterProvider != null;
    this.hotPresenterProvider = hotPresenterProvider;
  }

  @Override
  public void injectMembers(HotFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider's get runs on each injection, so whether fragments share one presenter depends
    // on how that provider is scoped.
    instance.hotPresenter = hotPresenterProvider.get();
  }

  public static MembersInjector<HotFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<HotPresenter> hotPresenterProvider) {
    return new HotFragment_MembersInjector(supertypeInjector, hotPresenterProvider);
  }
}
