/*
 * Injects the members of a BaseActivity. It is built once with an injector for AppCompatActivity's
 * fields and a provider of the presenter. Each injectMembers call fills the supertype fields first
 * and then sets mPresenter from a single provider get().
 */
package haha.client.base;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a BaseActivity: first the supertype's fields, then its presenter.
 */
public final class BaseActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseActivity<T>> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(MembersInjector<AppCompatActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is kept
    // and only fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field can be written directly because mPresenter is protected and this class is in the
    // same package.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static factory that takes the same two arguments as the constructor.
   */
  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(MembersInjector<AppCompatActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
