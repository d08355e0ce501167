package haha.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import haha.client.app.App;
import haha.client.bean.LoginOkBean;
import haha.client.di.module.HttpModule;
import haha.client.model.account.AccountManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A job's test runs the app's own screens against the backend stand-in: requests run at once on the
 * calling thread, timers wait for {@link #clock}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected Backend backend;
    protected final TestScheduler clock = new TestScheduler();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = Backend.start();
        System.setProperty(HttpModule.HOST_PROPERTY, backend.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        backend.stop();
        RxJavaPlugins.reset();
        System.clearProperty(HttpModule.HOST_PROPERTY);
    }

    /** Opens the screen as Android would for this intent, and lets it finish its first requests. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(App.getInstance(), type));
    }

    /** Logs in as the app's login does: the server's account is stored. */
    protected LoginOkBean login(String mobile, String password) {
        LoginOkBean user = App.getAppComponent().LoginRetrofit().loginApi.Login(mobile, password).blockingFirst();
        AccountManager.getInstance(App.getInstance()).storeAccount(user);
        return user;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets a second pass, as a user would before reading the screen. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Asserts that a shown view of the screen, a snackbar included, holds the text; then lets a
     * snackbar time out, since Android holds one queued behind another only weakly.
     */
    protected static void assertShows(Activity activity, String text) {
        assertTrue("not shown: " + text, shows(activity.getWindow().getDecorView(), text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
