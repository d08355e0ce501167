package haha.client.di.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;
import haha.client.di.scope.ActivityScope;

/**
 * Supplies the activity that a component is built for.
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return mActivity;
    }
}
