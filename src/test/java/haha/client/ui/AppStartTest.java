/*
 * Drives the splash screen into the main screen and checks the bottom navigation. A TestScheduler
 * replaces the computation scheduler, so the splash delay passes only when the test advances
 * clock, and io work runs on the calling thread. startMain grants permissions, lets two seconds
 * pass, then builds MainActivity from the intent the splash started.
 */
package haha.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import haha.client.R;
import haha.client.ui.found.FoundFragment;
import haha.client.ui.home.HomeFragment;
import haha.client.ui.home.MainActivity;
import haha.client.ui.me.MeFragment;
import haha.client.ui.train.HomeTrainFragment;
import haha.client.ui.login.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    private MainActivity startMain() {
        // These are granted before the splash is built, so it has no need to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void startsFromTheSplashIntoMain() {
        MainActivity main = startMain();
        BottomNavigationView nav = (BottomNavigationView) main.findViewById(R.id.bottomNavigationView);
        assertNotNull(nav);
        // Four entries, matching the four pages checked in eachBottomItemShowsItsPage.
        assertEquals(4, nav.getMenu().size());
    }

    @Test
    public void aRefusedPermissionShowsTheToastAndCloses() {
        // No permissions are granted in this test, so the splash asks for them.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Taking the dialog's intent off the queue leaves the final assertNull to see only what
        // the refusal starts.
        shadowOf(splash).getNextStartedActivity(); // Android's permission dialog
        // Every requested permission is denied, with one result per name, as the callback expects.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // Two seconds and an idle pass let any delayed step run, so the toast, the finishing and
        // the lack of a next screen are all checked after it.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请开启相关权限,否则会影响部分功能", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void eachBottomItemShowsItsPage() {
        MainActivity main = startMain();
        BottomNavigationView nav = (BottomNavigationView) main.findViewById(R.id.bottomNavigationView);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_page);
        // Items are pressed from item4 down to item1, and page 3 - i is expected: item4 opens page
        // 3 with MeFragment, and item1 opens page 0 with HomeTrainFragment.
        int[] items = {R.id.item4, R.id.item3, R.id.item2, R.id.item1};
        Class<?>[] pages = {MeFragment.class, FoundFragment.class, HomeFragment.class, HomeTrainFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3 - i, pager.getCurrentItem());
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }
    }
}
