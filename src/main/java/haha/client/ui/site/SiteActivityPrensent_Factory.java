/*
 * Builds SiteActivityPrensent instances for Dagger. get takes a RetrofitHelper from its provider
 * and passes it to the constructor. It then runs member injection on the new object before
 * returning it, and each call to get makes a new instance.
 */
package haha.client.ui.site;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class SiteActivityPrensent_Factory implements Factory<SiteActivityPrensent> {
  private final MembersInjector<SiteActivityPrensent> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SiteActivityPrensent_Factory(
      MembersInjector<SiteActivityPrensent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SiteActivityPrensent get() {
    SiteActivityPrensent instance = new SiteActivityPrensent(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SiteActivityPrensent> create(
      MembersInjector<SiteActivityPrensent> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SiteActivityPrensent_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
