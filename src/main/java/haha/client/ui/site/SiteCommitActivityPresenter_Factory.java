/*
 * Builds SiteCommitActivityPresenter for Dagger. It takes the RetrofitHelper from a provider,
 * constructs the presenter, and then runs member injection on the new instance.
 */
package haha.client.ui.site;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class SiteCommitActivityPresenter_Factory implements Factory<SiteCommitActivityPresenter> {
  private final MembersInjector<SiteCommitActivityPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SiteCommitActivityPresenter_Factory(
      MembersInjector<SiteCommitActivityPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SiteCommitActivityPresenter get() {
    // Asks the provider for a RetrofitHelper on every call, so each get returns a new presenter.
    SiteCommitActivityPresenter instance =
        new SiteCommitActivityPresenter(mRetrofitHelperProvider.get());
    // Member injection runs after construction, so injected members are not yet set inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SiteCommitActivityPresenter> create(
      MembersInjector<SiteCommitActivityPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SiteCommitActivityPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
