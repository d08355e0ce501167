/*
 * Checks sharing from the swimming ticket screen and from the screen shown after a paid booking,
 * reading the text handed to Android's share chooser and the toast that follows. share taps the
 * entry and a target of the sheet, then pulls out the wrapped send intent. shareCoupons reads the
 * user's coupons straight from the API, so the booking test can show that only its first share
 * earns one.
 */
package haha.client.ui.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.bean.CouponBean;
import haha.client.bean.SiteCommit;
import haha.client.model.http.RetrofitHelper;
import haha.client.ui.me.CollectDetailActivity;

/** The shares of swimming tickets and of a paid booking. */
public class ShareJobTest extends JobTest {

    /** Taps the share entry and then a target of the sheet; returns the text Android's share intent gets. */
    private static String share(Activity screen, int entry, int target) {
        click(screen, entry);
        ShadowDialog.getLatestDialog().findViewById(target).performClick();
        idle();
        // Activities started before the chooser are skipped until one with ACTION_CHOOSER turns
        // up; if none does, getNextStartedActivity gives null and the test fails on getAction.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser carries the real send intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
        // is the shared message.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static int shareCoupons() {
        int count = 0;
        // blockingFirst waits for the first list that getCoupon(1, 19) emits; only coupons named
        // 分享券 are counted.
        for (CouponBean coupon : App.getAppComponent().MeRetrofitHelper().meApi.getCoupon(1, 19).blockingFirst()) {
            if ("分享券".equals(coupon.getName())) count++;
        }
        return count;
    }

    @Test
    public void sharesSwimmingTickets() {
        login("13800000001", "123456");
        CollectDetailActivity venue = open(CollectDetailActivity.class, new Intent().putExtra("id", 2));
        click(venue, R.id.buy);
        // SwimActivity is opened with the very intent the buy tap started, so it gets the extras
        // the venue screen set.
        SwimActivity swim = open(SwimActivity.class, shadowOf(venue).getNextStartedActivity());
        String text = share(swim, R.id.image_one, R.id.friend);
        assertTrue(text.startsWith("夏日炎炎！我刚上浪花预约了附近最实惠的游泳池！你也快来！\n和我一起组队去游泳吧！"));
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesAPaidBookingOnceForACoupon() {
        login("13800000001", "123456");
        RetrofitHelper api = App.getAppComponent().RetrofitHelper();
        // The booking (six days ahead, yard 1 at 20:00) is made and paid through the API, so the
        // test starts right at the paid screen.
        SiteCommit booking = api.mSiteApi.setSiteCommit(LocalDate.now().plusDays(6).toString(),
                "[{\"yard_id\":\"1\",\"time\":\"20:00\"}]").blockingFirst();
        assertEquals("Success", api.mPayApi.setSiteYEPay("" + booking.getId(), "").blockingFirst().getMessage());
        PaySuccessActivity paid = open(PaySuccessActivity.class, new Intent().putExtra("siteCommit", booking));

        String text = share(paid, R.id.text_chakan, R.id.weixin);
        assertTrue(text.startsWith("乐动已经帮我们把场馆预定好啦！实惠又方便！\n我已预订&朝阳羽毛球馆"));
        assertTrue(text.contains("的羽毛球场地！"));
        assertEquals("分享成功,获得一张5元优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shareCoupons());

        // Sharing the same booking a second time is refused with a 400 and the count stays at 1,
        // so one booking earns one coupon.
        share(paid, R.id.text_chakan, R.id.qq);
        assertEquals("请求参数错误(400)", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shareCoupons());
    }
}
