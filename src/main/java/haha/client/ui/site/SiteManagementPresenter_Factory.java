/*
 * Builds SiteManagementPresenter instances for Dagger. get() takes a RetrofitHelper from the
 * provider, constructs the presenter with it, then runs the members injector on the new instance
 * before returning it. Every get call therefore yields a new presenter. create is a static
 * shortcut for the constructor.
 */
package haha.client.ui.site;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class SiteManagementPresenter_Factory implements Factory<SiteManagementPresenter> {
    private final MembersInjector<SiteManagementPresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public SiteManagementPresenter_Factory(
            MembersInjector<SiteManagementPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        // Asserts run only with assertions enabled; otherwise a null is stored and fails later,
        // inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public SiteManagementPresenter get() {
        SiteManagementPresenter instance =
                new SiteManagementPresenter(mRetrofitHelperProvider.get());
        // Member injection runs after construction, so the presenter's constructor cannot depend
        // on any member-injected state.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SiteManagementPresenter> create(
            MembersInjector<SiteManagementPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new SiteManagementPresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }
}
