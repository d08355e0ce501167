/*
 * Dagger factory that builds a new SwimActivityPrensent on each get call. The constructor receives
 * a RetrofitHelper from its provider, and then the members injector fills the instance's injected
 * members. create is a static shortcut to the constructor.
 */
package haha.client.ui.site;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class SwimActivityPrensent_Factory implements Factory<SwimActivityPrensent> {
  private final MembersInjector<SwimActivityPrensent> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SwimActivityPrensent_Factory(
      MembersInjector<SwimActivityPrensent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SwimActivityPrensent get() {
    SwimActivityPrensent instance =
        new SwimActivityPrensent(mRetrofitHelperProvider.get());
    // Member injection works on the finished instance, so it has to follow construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SwimActivityPrensent> create(
      MembersInjector<SwimActivityPrensent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SwimActivityPrensent_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
