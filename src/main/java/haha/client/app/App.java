package haha.client.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import haha.client.di.component.AppComponent;
import haha.client.di.component.DaggerAppComponent;
import haha.client.di.module.AppModule;

/**
 * The application: holds itself, the app-wide Dagger component and the screen width.
 */
public class App extends Application {
    private static App instance;
    private static AppComponent appComponent;
    /** Screen width in px, set in onCreate. */
    public static int SCREEN_WIDTH;

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The name of the process this code runs in, or null when it is not listed.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() == null) return null;
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) return info.processName;
        }
        return null;
    }
}
