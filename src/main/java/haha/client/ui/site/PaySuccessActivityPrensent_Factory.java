/*
 * Dagger factory for the presenter: each get() builds a new PaySuccessActivityPrensent with a
 * RetrofitHelper taken from the provider, runs the members injector on it, and returns it.
 */
package haha.client.ui.site;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class PaySuccessActivityPrensent_Factory implements Factory<PaySuccessActivityPrensent> {
  private final MembersInjector<PaySuccessActivityPrensent> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public PaySuccessActivityPrensent_Factory(
      MembersInjector<PaySuccessActivityPrensent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts reject null arguments only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public PaySuccessActivityPrensent get() {
    // The constructor runs first and member injection second, so any injected fields are set only
    // after the constructor has finished.
    PaySuccessActivityPrensent instance =
        new PaySuccessActivityPrensent(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaySuccessActivityPrensent> create(
      MembersInjector<PaySuccessActivityPrensent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new PaySuccessActivityPrensent_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
