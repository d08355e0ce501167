/*
 * Checks the promotion dialog MainActivity shows on start. A logged-in user's tap on its image
 * shares the picture through the system chooser and earns a coupon, and the dialog does not come
 * back on a second open. A guest's tap goes to login and leaves the stored cullent_time value in
 * ACache as it was. Writing an earlier value under that key makes the offer due again.
 */
package haha.client.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.bean.CouponBean;
import haha.client.ui.login.LoginActivity;
import haha.client.util.ACache;

/** The daily promotion share of MainActivity. */
public class ShareJobTest extends JobTest {

    /** The promotion dialog that the latest MainActivity showed. */
    private static Dialog promotion() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.image) != null);
        return dialog;
    }

    @Test
    public void sharesThePromotionAtMostOnceADay() {
        login("13800000002", "abcdef");
        MainActivity main = open(MainActivity.class);
        promotion().findViewById(R.id.image).performClick();
        idle();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        boolean earned = false;
        // Scans the user's coupons for one named 分享券, proving the share reached the backend.
        for (CouponBean coupon : App.getAppComponent().MeRetrofitHelper().meApi.getCoupon(1, 19).blockingFirst()) {
            earned |= "分享券".equals(coupon.getName());
        }
        assertTrue(earned);

        Dialog last = ShadowDialog.getLatestDialog();
        open(MainActivity.class);
        // Opening MainActivity again shows no new dialog, so the latest dialog is still the same
        // object.
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDayAfterTheOfferComesBackAndAGuestLogsInFirst() {
        // An earlier stored time makes the offer due, so even a guest gets the dialog.
        ACache.get(App.getInstance()).put("cullent_time", "2020-01-01 08:00:00");
        MainActivity main = open(MainActivity.class);
        Dialog dialog = promotion();
        dialog.findViewById(R.id.image).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!dialog.isShowing());
        // The stored time is unchanged, since the guest did not share.
        assertEquals("2020-01-01 08:00:00", ACache.get(App.getInstance()).getAsString("cullent_time"));
    }
}
