/*
 * Builds AllHotPresenter instances on demand. Each get() pulls a MeRetrofitHelper and a Fragment
 * from their providers, calls the presenter's constructor, then runs the members injector on the
 * new object before returning it.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class AllHotPresenter_Factory implements Factory<AllHotPresenter> {
    private final MembersInjector<AllHotPresenter> membersInjector;

    private final Provider<MeRetrofitHelper> meRetrofitProvider;

    private final Provider<Fragment> fragmentProvider;

    public AllHotPresenter_Factory(
            MembersInjector<AllHotPresenter> membersInjector,
            Provider<MeRetrofitHelper> meRetrofitProvider,
            Provider<Fragment> fragmentProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is stored
        // and fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert meRetrofitProvider != null;
        this.meRetrofitProvider = meRetrofitProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public AllHotPresenter get() {
        // Both providers are queried on every call and a new presenter is made each time, so how
        // widely an instance is shared depends only on the providers' scopes.
        AllHotPresenter instance =
                new AllHotPresenter(meRetrofitProvider.get(), fragmentProvider.get());
        // Member injection has to follow construction because it fills fields on an object that
        // already exists.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that only wraps the constructor, so it applies the same null checks.
     */
    public static Factory<AllHotPresenter> create(
            MembersInjector<AllHotPresenter> membersInjector,
            Provider<MeRetrofitHelper> meRetrofitProvider,
            Provider<Fragment> fragmentProvider) {
        return new AllHotPresenter_Factory(membersInjector, meRetrofitProvider, fragmentProvider);
    }
}
