package haha.client.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;
import haha.client.di.scope.FragmentScope;

/**
 * Supplies the fragment that a component is built for, and its host activity.
 */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    Fragment getFragment() {
        return fragment;
    }

    @Provides
    @FragmentScope
    Activity provideActivity(Fragment fragment) {
        return fragment.getActivity();
    }
}
