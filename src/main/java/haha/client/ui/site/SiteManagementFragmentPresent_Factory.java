/*
 * Supplies SiteManagementFragmentPresent instances for dependency injection. Each get call builds
 * a new presenter from the current RetrofitHelper and then runs member injection on it.
 */
package haha.client.ui.site;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class SiteManagementFragmentPresent_Factory implements Factory<SiteManagementFragmentPresent> {
  private final MembersInjector<SiteManagementFragmentPresent> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SiteManagementFragmentPresent_Factory(MembersInjector<SiteManagementFragmentPresent> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {  
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SiteManagementFragmentPresent get() {
    // Each call builds a new presenter, so every injected fragment gets its own, with no sharing.
    SiteManagementFragmentPresent instance = new SiteManagementFragmentPresent(mRetrofitHelperProvider.get());
    // Member injection runs after the constructor, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<SiteManagementFragmentPresent> create(MembersInjector<SiteManagementFragmentPresent> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {  
    return new SiteManagementFragmentPresent_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
