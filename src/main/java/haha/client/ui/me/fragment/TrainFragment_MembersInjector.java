/*
 * Fills the injected members of TrainFragment. injectMembers first runs the injector for the
 * LazLoadFragment base class, then sets sitePresenter from the provider. create builds the same
 * injector as the constructor.
 */
package haha.client.ui.me.fragment;

import dagger.MembersInjector;

import haha.client.base.LazLoadFragment;
import haha.client.ui.me.presenter.TrainPresenter;

import javax.inject.Provider;

public final class TrainFragment_MembersInjector implements MembersInjector<TrainFragment> {
  private final MembersInjector<LazLoadFragment> supertypeInjector;
  private final Provider<TrainPresenter> sitePresenterProvider;

  public TrainFragment_MembersInjector(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<TrainPresenter> sitePresenterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sitePresenterProvider != null;
    this.sitePresenterProvider = sitePresenterProvider;
  }

  @Override
  public void injectMembers(TrainFragment instance) {
    // A null instance is rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.sitePresenter = sitePresenterProvider.get();
  }

  public static MembersInjector<TrainFragment> create(
      MembersInjector<LazLoadFragment> supertypeInjector,
      Provider<TrainPresenter> sitePresenterProvider) {
    return new TrainFragment_MembersInjector(supertypeInjector, sitePresenterProvider);
  }
}
