/*
 * Puts the app in a known state before its first screen is built: a running backend, scheduler
 * hooks, granted permissions, a GPS fix and a geocoder with a fixed answer. Control then runs from
 * the launch intent through one timer step to at most one following screen. Because the
 * computation scheduler is the test clock, the first screen's timers move only when the clock is
 * advanced. io work runs at once on the calling thread. Output comes from the final decor view:
 * its visible texts, the latest toast and a drawn bitmap.
 */
package haha.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import haha.client.di.module.HttpModule;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's host here: starts the backend stand-in on 127.0.0.1, launches the manifest's launcher activity as Android would, with its
 * permissions granted and its timer run out, then prints the texts of the screen it opens and
 * saves a PNG of it (target/start.png). Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.BeijingGeocoder.class)
public class Start {
    /** This machine's geocoder: every fix lies in 北京, 体育路 (the start and the job tests use it). */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        /**
         * Replaces Geocoder lookups for the whole run: the coordinates and max are ignored, and a
         * single fixed address comes back.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京");
            address.setSubLocality("朝阳区");
            address.setThoroughfare("体育路");
            address.setAddressLine(0, "北京市朝阳区体育路");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        System.setProperty(HttpModule.HOST_PROPERTY, backend.url());
        TestScheduler clock = new TestScheduler();
        // Timers on the computation scheduler now wait for clock, and io work runs at once on the
        // subscribing thread, so the looper idles below see that work already done.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        // Every permission the manifest requests is granted, so the app's checks for them succeed.
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.93);
        here.setLongitude(116.45);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Two seconds on the test clock run out the first screen's timer; an activity it started
        // is then launched in turn, one step only.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = launch(next);
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(screen);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Draws the decor view at its laid-out size; drawing real pixels relies on the NATIVE
        // graphics mode set on the class.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // Try-with-resources closes the stream; the target directory must already exist, or
        // opening the file fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/start.png");
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly. Its class is loaded by name and driven
        // through create, start and resume, and then the queued main-looper tasks run.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void printTexts(View view) {
        // A view that is not shown or has no on-screen rectangle is skipped with its whole
        // subtree; otherwise non-empty texts print depth-first in child order.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
