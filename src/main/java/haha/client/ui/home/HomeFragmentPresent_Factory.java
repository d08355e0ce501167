/*
 * Builds HomeFragmentPresent instances for Dagger: get pulls one RetrofitHelper and one
 * RongRetrofit from their providers, passes them to the constructor, then lets the members
 * injector fill any injectable members of the new object before returning it.
 */
package haha.client.ui.home;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;
import haha.client.model.http.RongRetrofit;

import javax.inject.Provider;

public final class HomeFragmentPresent_Factory implements Factory<HomeFragmentPresent> {
    private final MembersInjector<HomeFragmentPresent> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;
    private final Provider<RongRetrofit> mRongRetrofitProvider;

    public HomeFragmentPresent_Factory(
            MembersInjector<HomeFragmentPresent> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider,
            Provider<RongRetrofit> mRongRetrofitProvider) {
        // These null checks only run when the JVM has assertions enabled; otherwise a null
        // provider surfaces later, when get is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
        assert mRongRetrofitProvider != null;
        this.mRongRetrofitProvider = mRongRetrofitProvider;
    }

    @Override
    public HomeFragmentPresent get() {
        HomeFragmentPresent instance = new HomeFragmentPresent(
                mRetrofitHelperProvider.get(), mRongRetrofitProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static shortcut to the constructor, returning the factory under its Factory interface type.
     */
    public static Factory<HomeFragmentPresent>create(
            MembersInjector<HomeFragmentPresent> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider,
            Provider<RongRetrofit> mRongRetrofitProvider) {
        return new HomeFragmentPresent_Factory(
                membersInjector, mRetrofitHelperProvider, mRongRetrofitProvider);
    }
}
