/*
 * Builds a SiteChangeActivityPresenter for Dagger. get takes a RetrofitHelper from the provider
 * and constructs the presenter with it. It then runs the members injector on the new instance
 * before returning it.
 */
package haha.client.ui.site;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

/**
 * 确认改签页面P层工厂
 */

public final class SiteChangeActivityPresenter_Factory implements Factory<SiteChangeActivityPresenter> {
    private final MembersInjector<SiteChangeActivityPresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public SiteChangeActivityPresenter_Factory(
        MembersInjector<SiteChangeActivityPresenter> membersInjector,
        Provider<RetrofitHelper> mRetrofitHelperProvider) {  
    // These asserts only check when Java assertions are enabled. Otherwise a null is stored and
    // only fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SiteChangeActivityPresenter get() {  
    // Every call to get builds a fresh presenter and asks the provider again.
    SiteChangeActivityPresenter instance = new SiteChangeActivityPresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SiteChangeActivityPresenter> create(
      MembersInjector<SiteChangeActivityPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {  
    return new SiteChangeActivityPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
