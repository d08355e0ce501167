/*
 * Robolectric tests of sharing. Each test opens a screen, taps its share icon and picks a target
 * in the share dialog. It then reads the text that reaches Android's ACTION_CHOOSER intent and
 * checks the toast that follows. Sharing from the Me tab is also checked on the server, through
 * the coupon list that the app's API returns.
 */
package haha.client.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.bean.CouponBean;
import haha.client.ui.home.MainActivity;

/** Sharing the app from the Me tab, and the shares of the screens in ui/me. */
public class ShareJobTest extends JobTest {

    /** The text that the share stand-in hands to Android's share intent. */
    private static String shared(Intent chooser) {
        // A chooser intent wraps the real send intent in EXTRA_INTENT, and the shared text is that
        // inner intent's EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Taps the screen's share icon and then a target of the share sheet; returns the text Android gets. */
    private static String share(Activity screen, int icon, int target) {
        click(screen, icon);
        ShadowDialog.getLatestDialog().findViewById(target).performClick();
        idle();
        // Other activities may be started before the chooser, so earlier started intents are
        // skipped until the chooser turns up.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(screen).getNextStartedActivity();
        return shared(chooser);
    }

    /** The user's coupons that the server holds, by name. */
    private static String coupons() {
        StringBuilder names = new StringBuilder();
        // Joins the names of the first page of coupons with spaces, so a plain contains() can look
        // for one name.
        for (CouponBean coupon : App.getAppComponent().MeRetrofitHelper().meApi.getCoupon(1, 19).blockingFirst()) {
            names.append(coupon.getName()).append(' ');
        }
        return names.toString();
    }

    @Test
    public void sharesTheAppFromTheMeTab() {
        login("13800000002", "abcdef");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.item4);
        // As in the settings tests, only the MeFragment is searched, because other tabs use the
        // same view ids.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MeFragment) tab.getView().findViewById(R.id.send).performClick();
        }
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin).performClick();
        idle();

        // The shared text carries the app link, the toast names the reward coupon, and the
        // server's coupon list now holds it.
        assertTrue(shared(shadowOf(main).getNextStartedActivity()).contains("http://www.share-demo.example"));
        assertEquals("分享成功,获得一张5元优惠券", ShadowToast.getTextOfLatestToast());
        assertTrue(coupons().contains("分享券"));
    }

    @Test
    public void sharesAVenue() {
        // The venue screen is opened with only an id extra and no component, since the screen
        // reads nothing else here.
        CollectDetailActivity venue = open(CollectDetailActivity.class, new Intent().putExtra("id", 1));
        String text = share(venue, R.id.image_one, R.id.weixin);
        assertTrue(text.startsWith("乐动邀您来朝阳羽毛球馆做运动"));
        assertTrue(text.contains("北京市朝阳区体育路1号人不够怎么办，乐动帮您约人 http://www.sportapp.example"));
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesABallGame() {
        BallDetailActivity game = open(BallDetailActivity.class, new Intent().putExtra("ball_id", 1));
        // Shares to R.id.weibo instead of weixin. The ball game's text carries its title and note
        // separated by a newline.
        String text = share(game, R.id.image_one, R.id.weibo);
        assertTrue(text.contains("羽毛球缺人！朝阳羽毛球馆不见不散！\n来两个会打的"));
        assertTrue(text.contains("http://www.ballgame.example"));
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesAnOrder() {
        login("13800000001", "123456");
        // The order detail screen reads its order id under the trian_id key.
        SiteOrderDetailActivity order = open(SiteOrderDetailActivity.class, new Intent().putExtra("trian_id", 6));
        String text = share(order, R.id.image_one, R.id.qq);
        assertTrue(text.startsWith("运动派已经帮我们把场馆预定好啦！实惠又方便！\n我已预订朝阳羽毛球馆"));
        assertTrue(text.contains("2号场"));
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
    }
}
