/*
 * Fills the injected fields of a BaseFragment. The Fragment supertype's members go first through
 * supertypeInjector, and then mPresenter is set from a single provider get() per injectMembers
 * call.
 */
package haha.client.base;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a BaseFragment: first the supertype's fields, then its presenter.
 */
public final class BaseFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseFragment<T>> {
  private final MembersInjector<Fragment> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public BaseFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<T> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument shows up
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field can be written directly because mPresenter is protected and this class shares its
    // package.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static factory that mirrors the constructor.
   */
  public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(MembersInjector<Fragment> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
