/*
 * Robolectric tests of the Me tab's settings, about, feedback and customer-service screens. Most
 * tests start at MainActivity, switch to the fourth bottom item and tap a view inside the
 * MeFragment. Each follow-on screen is then built from the intent the previous one started, so
 * extras pass as they do in the app. Checks read text views, toasts and the latest dialog, and the
 * cache test also reads ACache directly.
 */
package haha.client.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.ui.home.MainActivity;
import haha.client.ui.login.LoginActivity;
import haha.client.util.ACache;

/** Settings, about, feedback and customer service, from the Me tab. */
public class SettingsJobTest extends JobTest {

    private MainActivity openMe() {
        MainActivity main = open(MainActivity.class);
        // item4 is the bottom navigation item that shows the Me tab.
        click(main, R.id.item4);
        return main;
    }

    /** Taps a view of the Me tab (other tabs have views with the same ids). */
    private static void clickMe(MainActivity main, int id) {
        // The fragment manager holds every attached tab, so only the MeFragment's own view is
        // searched. If none is attached, nothing is clicked and the test fails on the missing
        // start that follows.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MeFragment) tab.getView().findViewById(id).performClick();
        }
        // Draining the looper runs what the click posted, such as starting the next activity,
        // before the caller reads it.
        idle();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void clearsTheCache() throws Exception {
        login("13800000001", "123456");
        // new char[4096] is all '\0', and replacing those gives 4096 'x' characters, so the cached
        // entry has a real size.
        ACache.get(App.getInstance()).put("history", new String(new char[4096]).replace('\0', 'x'));
        // Writes 4096 bytes under takephoto in the cache directory, creating the folder first. The
        // settings screen must then report a size in kb that is not 0kb.
        File picked = new File(App.getInstance().getCacheDir(), "takephoto/photo.jpg");
        picked.getParentFile().mkdirs();
        Files.write(picked.toPath(), new byte[4096]);
        MainActivity main = openMe();
        clickMe(main, R.id.set);
        SetActivity set = open(SetActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(text(set, R.id.cache).endsWith("kb"));
        assertFalse(text(set, R.id.cache).equals("0kb"));

        // After cleaning, the screen shows the done toast and 0kb, and the ACache entry is gone
        // when read through a fresh ACache.get.
        click(set, R.id.clean);
        assertShows(set, "清理完成");
        assertEquals("0kb", text(set, R.id.cache));
        assertNull(ACache.get(set).getAsString("history"));
        // Opening settings a second time makes the screen compute the size anew, so 0kb here shows
        // that the files were removed and not just the label.
        clickMe(main, R.id.set);
        assertEquals("0kb", text(open(SetActivity.class, shadowOf(main).getNextStartedActivity()), R.id.cache));
    }

    @Test
    public void settingsNeedALogin() {
        // No login comes first here, so tapping settings must lead to LoginActivity instead of
        // SetActivity.
        MainActivity main = openMe();
        clickMe(main, R.id.set);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheAppVersion() {
        login("13800000001", "123456");
        SetActivity set = open(SetActivity.class);
        click(set, R.id.about);
        AboutActivity about = open(AboutActivity.class, shadowOf(set).getNextStartedActivity());
        assertShows(about, "关于荷尔蒙");
        // The about screen's version text must read exactly as shown.
        assertEquals("版本 1.0", text(about, R.id.banben));
    }

    @Test
    public void sendsFeedback() {
        // This test logs in no one, so feedback opens and submits without a login.
        MainActivity main = openMe();
        clickMe(main, R.id.idea);
        IdeaActivity idea = open(IdeaActivity.class, shadowOf(main).getNextStartedActivity());
        type(idea, R.id.content, "希望增加夜场");
        type(idea, R.id.phone, "13800000009");
        click(idea, R.id.commit);
        assertTrue(idea.isFinishing());
    }

    @Test
    public void feedbackChecksTheTextAndPhoneAndReportsARefusal() {
        IdeaActivity idea = open(IdeaActivity.class);
        // Validation runs in order: empty content is refused first, then a five-digit phone number
        // is refused.
        click(idea, R.id.commit);
        assertShows(idea, "内容不能为空");
        type(idea, R.id.content, "希望增加夜场");
        type(idea, R.id.phone, "12345");
        click(idea, R.id.commit);
        assertShows(idea, "请输入正确的手机号码");
        // Three spaces pass the empty-content check and an empty phone passes the phone check. The
        // submit therefore reaches the server, and its refusal shows as the failure toast while
        // the screen stays open.
        type(idea, R.id.content, "   ");
        type(idea, R.id.phone, "");
        click(idea, R.id.commit);
        assertShows(idea, "提交失败,请重试");
        assertFalse(idea.isFinishing());
    }

    @Test
    public void callsCustomerService() {
        // The call permission is granted first, so tapping call in the dialog starts the call
        // directly instead of asking.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = openMe();
        clickMe(main, R.id.service);
        // The service tap opens a dialog, and the latest dialog is the one holding the phone
        // number and opening hours.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-123-4567", ((TextView) dialog.findViewById(R.id.phone)).getText().toString());
        assertEquals("每天 9:00-21:00", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.call).performClick();
        idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // ACTION_CALL carries the number as a tel: URI built from the number the dialog showed.
        assertEquals("tel:400-123-4567", call.getDataString());
    }

    @Test
    public void aRefusedCallPermissionShowsAHint() {
        // No call permission is granted in this test, so tapping call makes the screen request it.
        MainActivity main = openMe();
        clickMe(main, R.id.service);
        ShadowDialog.getLatestDialog().findViewById(R.id.call).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The request is answered by hand with PERMISSION_DENIED, using the code and permissions
        // the screen asked with, so the screen's own denial branch runs and shows its hint.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertShows(main, "请手动开启电话权限");
    }
}
