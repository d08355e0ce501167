/*
 * Dagger factory for UnPayPactPresenter: get() takes the current MeRetrofitHelper and Fragment
 * from its providers, builds the presenter, then runs member injection on it.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class UnPayPactPresenter_Factory
        implements Factory<UnPayPactPresenter> {
    private final MembersInjector<UnPayPactPresenter>
            membersInjector;

    private final Provider<MeRetrofitHelper> meRetrofitProvider;

    private final Provider<Fragment> fragmentProvider;

    public UnPayPactPresenter_Factory(
            MembersInjector<UnPayPactPresenter> membersInjector,
            Provider<MeRetrofitHelper> meRetrofitProvider,
            Provider<Fragment> fragmentProvider) {
        // These asserts do nothing unless the runtime has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert meRetrofitProvider != null;
        this.meRetrofitProvider = meRetrofitProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public UnPayPactPresenter get() {
        UnPayPactPresenter instance =
                new UnPayPactPresenter(meRetrofitProvider.get(), fragmentProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Convenience creator, equivalent to calling the public constructor with the same three
     * arguments.
     */
    public static Factory<UnPayPactPresenter> create(
            MembersInjector<UnPayPactPresenter> membersInjector,
            Provider<MeRetrofitHelper> meRetrofitProvider,
            Provider<Fragment> fragmentProvider) {
        return new UnPayPactPresenter_Factory(
                membersInjector, meRetrofitProvider, fragmentProvider);
    }
}
