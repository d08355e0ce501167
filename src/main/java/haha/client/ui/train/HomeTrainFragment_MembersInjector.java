/*
 * Performs field injection for HomeTrainFragment: injectMembers first hands the instance to the
 * SimpleFragment injector for inherited fields, then stores whatever the presenter provider yields
 * in mPresenter. create() is the factory for this injector, and both dependencies are fixed when
 * it is built.
 */
package haha.client.ui.train;

import dagger.MembersInjector;

import haha.client.base.SimpleFragment;
import haha.client.ui.home.TrainPresenter;

import javax.inject.Provider;

public final class HomeTrainFragment_MembersInjector implements MembersInjector<HomeTrainFragment> {
  private final MembersInjector<SimpleFragment> supertypeInjector;
  private final Provider<TrainPresenter> mPresenterProvider;

  public HomeTrainFragment_MembersInjector(
      MembersInjector<SimpleFragment> supertypeInjector,
      Provider<TrainPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HomeTrainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the fragment's own, so inherited state is already in
    // place when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HomeTrainFragment> create(
      MembersInjector<SimpleFragment> supertypeInjector,
      Provider<TrainPresenter> mPresenterProvider) {
    return new HomeTrainFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
