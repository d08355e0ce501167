/*
 * Robolectric tests of booking: picking slots on a venue's day grid, confirming and paying from
 * the balance or through Ping++, buying swimming tickets, the screen after payment, and
 * rescheduling a paid order. Helpers create server state directly with the app's own Retrofit APIs
 * (book, payFromBalance), so a test can start at any screen by building its intent the way the
 * previous screen would. Grid days and expected dates count from today. refusesAPastSlot pins the
 * backend's static clock to noon and restores it afterwards. The server counts money in hundredths
 * of a yuan, so 40.00元 on screen is 4000.
 */
package haha.client.ui.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Clock;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.pingplusplus.android.PaymentActivity;

import backend.Backend;
import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.bean.SiteCommit;
import haha.client.bean.SiteDetailBean;
import haha.client.bean.SiteManagementItem;
import haha.client.model.http.api.SiteApi;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.home.MainActivity;
import haha.client.ui.me.CollectDetailActivity;
import haha.client.ui.me.PactBallActivity;
import haha.client.ui.me.SiteOrderDetailActivity;

/** Booking jobs: yard slots, paying, swimming tickets, after paying, rescheduling. */
public class BookingJobTest extends JobTest {
    private static SiteApi siteApi() {
        return App.getAppComponent().RetrofitHelper().mSiteApi;
    }

    private static String day(int fromToday) {
        // Returns the date in ISO year-month-day form, which is how dates are passed to the
        // booking APIs here.
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /** The grid of a venue's sport, as a category row of the venue's detail opens it. */
    private SiteManagementActivity grid(int venue, int cate, String name) {
        // Carries the extras a category row of the venue's detail puts in: venue id, cate_id, a
        // phone and a sport name.
        Intent intent = new Intent(App.getInstance(), SiteManagementActivity.class)
                .putExtra("id", venue).putExtra("cate_id", cate).putExtra("phone", "010-12345678").putExtra("name", name);
        return open(SiteManagementActivity.class, intent);
    }

    /** Taps the day's tab (0 is today) and returns its page. */
    private static View day(SiteManagementActivity grid, int fromToday) {
        ((TabLayout) grid.findViewById(R.id.tabLayout)).getTabAt(fromToday).select();
        // Selecting the tab moves the ViewPager. The page fragment is then found by the tag a
        // FragmentPagerAdapter gives the page at that position, so fromToday is both the tab index
        // and the page position.
        idle();
        return grid.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + fromToday).getView();
    }

    /** Taps the cell of the grid: rows are hours from the opening hour, columns the yards. */
    private static void tapSlot(View page, int position) {
        RecyclerView cells = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Advancing the main looper by one second lets delayed work run first, since
        // findViewHolderForAdapterPosition returns null for a position with no bound holder. Cells
        // run row by row: on venue 1's two-yard grid, position 3 is row 1, column 1, which is
        // 09:00 on the second yard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cells.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Collects the texts depth-first in child order, which is why a booking summary reads as time,
     * yard, time, yard.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searching from the decor view also finds views inside fragments.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Books a slot through the app's own API, as the grid's submit does. */
    private static SiteCommit book(int fromToday, int yard, String time) {
        // Sends one slot as JSON with the yard id as a string. For example, book(1, 1, "10:00")
        // books yard 1 at 10:00 tomorrow.
        return siteApi().setSiteCommit(day(fromToday), "[{\"yard_id\":\"" + yard + "\",\"time\":\"" + time + "\"}]").blockingFirst();
    }

    private static void payFromBalance(SiteCommit order) {
        // The order id is sent as a string and the second argument is left empty.
        App.getAppComponent().RetrofitHelper().mPayApi.setSiteYEPay("" + order.getId(), "").blockingFirst();
    }

    private static SiteDetailBean orderOnServer(int id) {
        return App.getAppComponent().BalanceRetrofitHelper().balanceApi.getSiteDetail(id).blockingFirst();
    }

    private static int balanceOnServer() {
        // The balance comes back in hundredths of a yuan, like the amounts checked against it.
        return App.getAppComponent().BalanceRetrofitHelper().balanceApi.getUserInfo().blockingFirst().getBalance();
    }

    /** The confirm screen as the grid opens it. */
    private SiteCommitActivity confirm(SiteCommit order) {
        return open(SiteCommitActivity.class, new Intent(App.getInstance(), SiteCommitActivity.class).putExtra("siteCommit", order));
    }

    private static String started(Activity screen) {
        // Returns null when nothing was started, so tests can assert that a step went nowhere.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void booksTwoYardSlotsForTomorrow() {
        login("13800000001", "123456");
        SiteManagementActivity grid = grid(1, 1, "羽毛球");
        View tomorrow = day(grid, 1);
        assertEquals("请穿平底运动鞋入场，18:00后为夜场", text(tomorrow, R.id.content));
        // The first cell of tomorrow's grid shows its price, 40.00.
        assertEquals("40.00", text(((RecyclerView) tomorrow.findViewById(R.id.recyclerView)).getChildAt(0), R.id.textView));
        // Positions 0 and 3 are 08:00 on yard 1 and 09:00 on yard 2, which the summary below lists
        // in that order.
        tapSlot(tomorrow, 0);
        tapSlot(tomorrow, 3);
        assertEquals(Arrays.asList("08:00-09:00", "1号场馆", "09:00-10:00", "2号场馆"), texts(tomorrow.findViewById(R.id.recycler_bottom)));
        // Two slots at 40.00 each total 80.00.
        assertEquals("80.00元", text(tomorrow, R.id.text_commit));
        tomorrow.findViewById(R.id.text_commit).performClick();
        idle();

        assertEquals("提交场地订单成功", ShadowToast.getTextOfLatestToast());
        SiteCommitActivity confirm = open(SiteCommitActivity.class, shadowOf(grid).getNextStartedActivity());
        assertShows(confirm, "朝阳羽毛球馆");
        assertEquals("80.00元", text(confirm, R.id.text_should_price));
        // The server now marks both booked cells with -2: row 0, yard 0 and row 1, yard 1.
        List<SiteManagementItem> rows = siteApi().getSiteYards(1, 1, day(1)).blockingFirst();
        assertEquals(-2, rows.get(0).getYards().get(0).getStatus());
        assertEquals(-2, rows.get(1).getYards().get(1).getStatus());
    }

    @Test
    public void refusesTakenSlotsAFifthSlotAndALoggedOutBooking() {
        SiteManagementActivity grid = grid(1, 1, "羽毛球");
        View tomorrow = day(grid, 1);
        // Position 20 is row 10 of the two-yard grid, a slot the server already holds as paid, so
        // it is refused.
        tapSlot(tomorrow, 20);
        assertEquals("该场地已付款，无法进行该操作", ShadowToast.getTextOfLatestToast());
        // Only four slots may be picked. The fifth tap is refused, and the summary keeps 8 texts:
        // four slots at two texts each.
        for (int position = 0; position < 5; position++) tapSlot(tomorrow, position);
        assertEquals("一次最多选择4个场次", ShadowToast.getTextOfLatestToast());
        assertEquals(8, texts(tomorrow.findViewById(R.id.recycler_bottom)).size());
        // No one is logged in, so submitting leads to LoginActivity.
        tomorrow.findViewById(R.id.text_commit).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesAPastSlot() {
        // Fixes the backend's clock at noon today in the local zone, so the 08:00 slot has always
        // passed whatever the real time is. The finally block restores the static clock, so later
        // tests see real time even if this one fails.
        Backend.clock = Clock.fixed(LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        try {
            View today = day(grid(1, 1, "羽毛球"), 0);
            tapSlot(today, 0);
            assertEquals("该场地已过期，无法进行该操作", ShadowToast.getTextOfLatestToast());
        } finally {
            Backend.clock = Clock.systemDefaultZone();
        }
    }

    @Test
    public void paysAYardOrderFromTheBalance() {
        login("13800000001", "123456");
        SiteCommitActivity confirm = confirm(book(1, 1, "10:00"));
        // One slot at 40.00 is the amount due.
        assertEquals("40.00元", text(confirm, R.id.text_pay));
        click(confirm, R.id.checkbox_tongyi);
        click(confirm, R.id.checkbox_yuer);
        click(confirm, R.id.text_sure);

        // Paying from the balance shows the Success toast and opens PaySuccessActivity. 50000 −
        // 4000 leaves 46000 on the server.
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(PaySuccessActivity.class.getName(), started(confirm));
        assertEquals(50000 - 4000, balanceOnServer());
    }

    @Test
    public void payingNeedsTheAgreementAMethodAndEnoughBalance() {
        // The second user's balance cannot cover 40.00.
        login("13800000002", "abcdef");
        SiteCommit order = book(1, 1, "10:00");
        SiteCommitActivity confirm = confirm(order);
        // The agreement is checked before the balance: without the agreement, the payment is
        // refused first.
        click(confirm, R.id.checkbox_yuer);
        click(confirm, R.id.text_sure);
        assertEquals("您必须同意示例体育用户协议", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.checkbox_tongyi);
        click(confirm, R.id.text_sure);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(confirm));
        // Nothing was started, and the order stays at status 0, unpaid.
        assertEquals(0, orderOnServer(order.getId()).getStatus());
    }

    @Test
    public void aWeChatPaymentGoesToPingppAndOnlyItsSuccessGoesOn() {
        login("13800000001", "123456");
        SiteCommit order = book(1, 1, "10:00");
        SiteCommitActivity confirm = confirm(order);
        click(confirm, R.id.checkbox_tongyi);
        click(confirm, R.id.checkbox_weixing);
        click(confirm, R.id.text_sure);
        // The payment launch is read as a plain start and answered with the unpaid result that a
        // real PaymentActivity built from it gives back.
        Intent payment = shadowOf(confirm).getNextStartedActivity();
        PaymentActivity pingpp = open(PaymentActivity.class, payment);
        shadowOf(confirm).receiveResult(payment, shadowOf(pingpp).getResultCode(), shadowOf(pingpp).getResultIntent());
        assertEquals("fail", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(confirm));
        assertEquals(0, orderOnServer(order.getId()).getStatus());

        // Answering the same intent with a success result is what moves the screen on to
        // PaySuccessActivity.
        shadowOf(confirm).receiveResult(payment, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        assertEquals(PaySuccessActivity.class.getName(), started(confirm));
    }

    @Test
    public void buysTwoSwimmingTickets() {
        login("13800000001", "123456");
        CollectDetailActivity venue = open(CollectDetailActivity.class, new Intent(App.getInstance(), CollectDetailActivity.class).putExtra("id", 2));
        // Venue 2 sells tickets at 30.00 each.
        assertTrue(text(venue, R.id.jiage).endsWith(" 30.00"));
        click(venue, R.id.buy);
        SwimActivity swim = open(SwimActivity.class, shadowOf(venue).getNextStartedActivity());
        // One tap on the plus makes 2 tickets, and 2 × 30.00 = 60.00.
        click(swim, R.id.image_jia);
        assertEquals("2/人次", text(swim, R.id.text_num));
        assertEquals("￥60.00", text(swim, R.id.text_pay));
        click(swim, R.id.text_tijiao);

        SiteCommitActivity confirm = open(SiteCommitActivity.class, shadowOf(swim).getNextStartedActivity());
        // The confirm screen shows the ticket count as X2 and the same 60.00 due.
        assertEquals("X2", text(confirm, R.id.text_swin_num));
        assertEquals("60.00元", text(confirm, R.id.text_should_price));
    }

    @Test
    public void afterPayingInvitesPlayersOrGoesHome() {
        login("13800000001", "123456");
        SiteCommit order = book(1, 1, "10:00");
        // The order is paid through the API first. The screen is built with a controller so the
        // test can drive its lifecycle later.
        payFromBalance(order);
        Intent paid = new Intent(App.getInstance(), PaySuccessActivity.class).putExtra("siteCommit", order);
        ActivityController<PaySuccessActivity> screen = Robolectric.buildActivity(PaySuccessActivity.class, paid).setup();
        idle();
        PaySuccessActivity done = screen.get();
        // The date shown is tomorrow, formatted as month and day.
        assertEquals(DateTimeFormatter.ofPattern("MM月dd日").format(LocalDate.now().plusDays(1)), text(done, R.id.text_time));
        assertShows(done, "10:00-11:00");
        click(done, R.id.text_yueqiu);
        Intent invite = shadowOf(done).getNextStartedActivity();
        assertEquals(PactBallActivity.class.getName(), invite.getComponent().getClassName());
        // The invite screen receives the order id under the id extra.
        assertEquals(order.getId(), invite.getIntExtra("id", 0));
        click(done, R.id.text_return);
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The return intent sets FLAG_ACTIVITY_CLEAR_TOP, so the existing main screen is brought
        // forward instead of a new one being stacked.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Cleared away by the main screen the return button started, it starts no second one; a rotation starts none, and Back one.
        done.finish();
        // Destroying the screen after it finished must start nothing more.
        screen.pause().stop().destroy();
        assertEquals(null, shadowOf(done).getNextStartedActivity());
        // A fresh controller over the same intent is used for the rotation, since the first screen
        // is already destroyed.
        ActivityController<PaySuccessActivity> rotated = Robolectric.buildActivity(PaySuccessActivity.class, paid).setup().recreate();
        assertEquals(null, shadowOf(rotated.get()).getNextStartedActivity());
        // Back, followed by destroy, must start MainActivity.
        rotated.get().onBackPressed();
        rotated.pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), shadowOf(rotated.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidSwimmingOrderShowsNoYardsAndNoInvite() {
        login("13800000001", "123456");
        // Creates a swimming ticket order directly through the API.
        SiteCommit tickets = siteApi().setSwin(1, 1).blockingFirst();
        // The isSwin and swinNum extras make the confirm screen treat the order as tickets.
        SiteCommitActivity confirm = open(SiteCommitActivity.class, new Intent(App.getInstance(), SiteCommitActivity.class)
                .putExtra("siteCommit", tickets).putExtra("isSwin", true).putExtra("swinNum", 1));
        click(confirm, R.id.checkbox_tongyi);
        click(confirm, R.id.checkbox_yuer);
        click(confirm, R.id.text_sure);
        PaySuccessActivity done = open(PaySuccessActivity.class, shadowOf(confirm).getNextStartedActivity());
        // A ticket order lists no yards, and its invite button starts nothing.
        assertEquals(View.GONE, done.findViewById(R.id.recycler).getVisibility());
        click(done, R.id.text_yueqiu);
        assertEquals(null, started(done));
    }

    @Test
    public void reschedulesATennisOrderToAnotherDay() {
        login("13800000001", "123456");
        // Books yard 3 at 10:00 two days on and pays for it, so the order can be rescheduled.
        SiteCommit order = book(2, 3, "10:00");
        payFromBalance(order);
        SiteOrderDetailActivity detail = open(SiteOrderDetailActivity.class, new Intent(App.getInstance(), SiteOrderDetailActivity.class).putExtra("trian_id", order.getId()));
        click(detail, R.id.modification);
        // The modification button opens the grid for the order's own sport.
        SiteManagementActivity grid = open(SiteManagementActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("网球", text(grid, R.id.tv_toolbar));
        // Position 3 on day 3 is the slot whose 11:00 start the last assertion checks on the
        // server.
        View page = day(grid, 3);
        tapSlot(page, 3);
        page.findViewById(R.id.text_commit).performClick();
        idle();
        assertEquals("提交改签订单成功", ShadowToast.getTextOfLatestToast());
        SiteChangeActivity change = open(SiteChangeActivity.class, shadowOf(grid).getNextStartedActivity());
        // The new slot costs nothing extra, so 0.00 is due.
        assertEquals("0.00元", text(change, R.id.text_pay));
        click(change, R.id.text_sure);
        // text_sure opens a popup of payment choices, and imageqb is tapped in it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.imageqb).performClick();
        idle();

        assertEquals(PaySuccessActivity.class.getName(), started(change));
        SiteDetailBean moved = orderOnServer(order.getId());
        // The server marks the order as resigned. Its date is the local midnight three days on, in
        // epoch seconds, and its yard now starts at 11:00.
        assertTrue(moved.isResigned());
        assertEquals(LocalDate.now().plusDays(3).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), (long) moved.getDate());
        assertEquals("11:00", moved.getYards().get(0).getStart());
    }

    @Test
    public void aRescheduleWithNothingToPayTakesTheBalancePathFromWeChat() {
        login("13800000001", "123456");
        SiteCommit order = book(2, 3, "10:00");
        payFromBalance(order);
        // setChangeCommit creates the change order directly, moving the slot to 12:00 on the same
        // day.
        String slots = "[{\"yard_id\":\"3\",\"time\":\"12:00\"}]";
        SiteCommit moved = siteApi().setChangeCommit(order.getId(), day(2), slots).blockingFirst();
        SiteChangeActivity change = open(SiteChangeActivity.class, new Intent(App.getInstance(), SiteChangeActivity.class)
                .putExtra("siteCommit", moved).putExtra("change", slots));
        assertEquals("0.00元", text(change, R.id.text_should_price));
        // Even the image_wx choice ends on PaySuccessActivity when nothing is due, and the server
        // holds the new 12:00 start.
        click(change, R.id.text_sure);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.image_wx).performClick();
        idle();
        assertEquals(PaySuccessActivity.class.getName(), started(change));
        assertEquals("12:00", orderOnServer(order.getId()).getYards().get(0).getStart());
    }

    @Test
    public void anOrderIsRescheduledOnlyOnce() {
        login("13800000001", "123456");
        SiteCommit order = book(2, 3, "10:00");
        payFromBalance(order);
        // The order is rescheduled through the pay API first, so the detail screen's second
        // attempt is refused with a toast and starts nothing.
        App.getAppComponent().RetrofitHelper().mPayApi.setSiteYEChangePay("" + order.getId(), day(3), "[{\"yard_id\":\"3\",\"time\":\"12:00\"}]").blockingFirst();
        SiteOrderDetailActivity detail = open(SiteOrderDetailActivity.class, new Intent(App.getInstance(), SiteOrderDetailActivity.class).putExtra("trian_id", order.getId()));
        click(detail, R.id.modification);
        assertEquals("已经改签过后不能在改签", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(detail));
    }
}
