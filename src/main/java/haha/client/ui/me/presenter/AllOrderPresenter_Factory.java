/*
 * Builds AllOrderPresenter instances: each get() takes a RetrofitHelper from its provider,
 * constructs the presenter with it, and runs the members injector on the result before returning
 * it.
 */
package haha.client.ui.me.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class AllOrderPresenter_Factory implements Factory<AllOrderPresenter> {
  private final MembersInjector<AllOrderPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AllOrderPresenter_Factory(
      MembersInjector<AllOrderPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Null checks here are plain asserts, so they only take effect when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AllOrderPresenter get() {
    // A new presenter is built on every call; sharing, if any, comes from the provider's scope,
    // not from this factory.
    AllOrderPresenter instance = new AllOrderPresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that just forwards to the constructor.
   */
  public static Factory<AllOrderPresenter> create(
      MembersInjector<AllOrderPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AllOrderPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
