/*
 * Dagger factory that builds an UnCommentPactPresenter on demand: get() takes a MeRetrofitHelper
 * and a Fragment from the two providers, passes them to the constructor, then runs the members
 * injector on the new object.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class UnCommentPactPresenter_Factory
        implements Factory<UnCommentPactPresenter> {
    private final MembersInjector<UnCommentPactPresenter>
            membersInjector;

    private final Provider<MeRetrofitHelper> meRetrofitProvider;

    private final Provider<Fragment> fragmentProvider;

    public UnCommentPactPresenter_Factory(
            MembersInjector<UnCommentPactPresenter> membersInjector,
            Provider<MeRetrofitHelper> meRetrofitProvider,
            Provider<Fragment> fragmentProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored here and fails later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert meRetrofitProvider != null;
        this.meRetrofitProvider = meRetrofitProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public UnCommentPactPresenter get() {
        UnCommentPactPresenter instance =
                new UnCommentPactPresenter(
                        meRetrofitProvider.get(), fragmentProvider.get());
        // Member injection runs after construction, so the fields it fills are not set while the
        // constructor runs. Every get() call yields a fresh presenter.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UnCommentPactPresenter> create(
            MembersInjector<UnCommentPactPresenter> membersInjector,
            Provider<MeRetrofitHelper> meRetrofitProvider,
            Provider<Fragment> fragmentProvider) {
        return new UnCommentPactPresenter_Factory(
                membersInjector, meRetrofitProvider, fragmentProvider);
    }
}
