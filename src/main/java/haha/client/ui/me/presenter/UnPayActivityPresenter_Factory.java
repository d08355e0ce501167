/*
 * Dagger factory for UnPayActivityPresenter: get() constructs a presenter from the single
 * RetrofitHelper provider, then applies the members injector, returning a new instance on each
 * call.
 */
package haha.client.ui.me.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.RetrofitHelper;

import javax.inject.Provider;

public final class UnPayActivityPresenter_Factory
        implements Factory<UnPayActivityPresenter> {
    private final MembersInjector<UnPayActivityPresenter>
            membersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public UnPayActivityPresenter_Factory(
            MembersInjector<UnPayActivityPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        // Asserts are skipped unless assertions are enabled, so null arguments are not rejected in
        // a normal run.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert mRetrofitHelperProvider != null;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public UnPayActivityPresenter get() {
        UnPayActivityPresenter instance =
                new UnPayActivityPresenter(mRetrofitHelperProvider.get());
        // Injection follows construction. The constructor only stores the helper, so nothing in it
        // depends on injected members.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UnPayActivityPresenter> create(
            MembersInjector<UnPayActivityPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new UnPayActivityPresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }
}
