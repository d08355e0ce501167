/*
 * Dagger factory that produces UnCommentTrainPresenter instances. get() asks meRetrofitProvider
 * and fragmentProvider for their current values, constructs the presenter with them, then lets the
 * members injector fill any injected fields.
 */
package haha.client.ui.me.presenter;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import haha.client.model.http.MeRetrofitHelper;

import javax.inject.Provider;

public final class UnCommentTrainPresenter_Factory
        implements Factory<UnCommentTrainPresenter> {

    private final MembersInjector<UnCommentTrainPresenter>
            membersInjector;

    private final Provider<MeRetrofitHelper> meRetrofitProvider;

    private final Provider<Fragment> fragmentProvider;

    public UnCommentTrainPresenter_Factory(
            MembersInjector<UnCommentTrainPresenter> membersInjector,
            Provider<MeRetrofitHelper> meRetrofitProvider,
            Provider<Fragment> fragmentProvider) {
        // These assert lines check nothing unless assertions are switched on for the runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert meRetrofitProvider != null;
        this.meRetrofitProvider = meRetrofitProvider;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public UnCommentTrainPresenter get() {
        // The provider order matches the constructor: helper first, fragment second. The fragment
        // is cast inside the constructor.
        UnCommentTrainPresenter instance =
                new UnCommentTrainPresenter(
                        meRetrofitProvider.get(), fragmentProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that returns the same factory the public constructor would build, typed
     * as Factory.
     */
    public static Factory<UnCommentTrainPresenter> create(
            MembersInjector<UnCommentTrainPresenter> membersInjector,
            Provider<MeRetrofitHelper> meRetrofitProvider,
            Provider<Fragment> fragmentProvider) {
        return new UnCommentTrainPresenter_Factory(
                membersInjector, meRetrofitProvider, fragmentProvider);
    }
}
