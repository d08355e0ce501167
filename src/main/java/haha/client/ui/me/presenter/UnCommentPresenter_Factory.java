/*
 * Dagger factory for UnCommentPresenter: each get() builds a new presenter from the current
 * MeRetrofitHelper and Fragment provider values, then applies the members injector to it.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class UnCommentPresenter_Factory
        implements Factory<UnCommentPresenter> {
    private final MembersInjector<UnCommentPresenter>
            membersInjector;

    private final Provider<MeRetrofitHelper> meRetrofitProvider;

    private final Provider<Fragment> fragmentProvider;

    public UnCommentPresenter_Factory(
            MembersInjector<UnCommentPresenter> membersInjector,
            Provider<MeRetrofitHelper> meRetrofitProvider,
            Provider<Fragment> fragmentProvider) {
        // The null checks here are Java asserts, active only with assertions enabled. In normal
        // runs nothing rejects a null provider at construction.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert meRetrofitProvider != null;
        this.meRetrofitProvider = meRetrofitProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public UnCommentPresenter get() {
        UnCommentPresenter instance =
                new UnCommentPresenter(
                        meRetrofitProvider.get(), fragmentProvider.get());
        // Injection comes after the constructor, which has already cast the fragment. A wrong
        // fragment type therefore fails before any member is injected.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UnCommentPresenter> create(
            MembersInjector<UnCommentPresenter> membersInjector,
            Provider<MeRetrofitHelper> meRetrofitProvider,
            Provider<Fragment> fragmentProvider) {
        return new UnCommentPresenter_Factory(
                membersInjector, meRetrofitProvider, fragmentProvider);
    }
}
