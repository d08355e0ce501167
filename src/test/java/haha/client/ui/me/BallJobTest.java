/*
 * Runs the pact-ball screens end to end against the seeded test backend. Tests log in as one of
 * the two seeded phone accounts and open a screen, usually with extras built by intent(). They
 * then act on views, list rows, the latest dialog or the pay popup, call idle(), and check the
 * screen text, the next started intent, the latest toast or the server's own answers. Some server
 * state is prepared without a screen: a place is paid through mPayApi, and extra games are copied
 * into the Backend's share list through reflection. Snackbars are timed out between steps that
 * show more than one.
 */
package haha.client.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingplusplus.android.PaymentActivity;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import backend.Backend;
import io.rong.imkit.RongConversationActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.ui.me.fragment.BallFragment;

/** Pact ball games: browse, a game and its comments, join and pay, contact, publish, my pact orders, the rules. */
public class BallJobTest extends JobTest {
    // Seeded: game 1 is 小红's badminton game at 朝阳羽毛球馆 tomorrow (20.00 a place, 4 places, 阿强 paid, 小明 holds unpaid
    // share order 2); game 2 is 小明's basketball game at 浦东体育中心 the day after; 小明's yard order 6 is accepted and not shared.

    private static final String XIAOMING = "13800000001";
    /**
     * These numbers serve as the login names passed to login, and the call tests show they are
     * also the tel: numbers the app dials.
     */
    private static final String XIAOHONG = "13800000002";

    // ---- the way in

    private static Intent intent(Class<?> type) {
        // An explicit intent on the application context, so a test can open a screen directly with
        // its own extras.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private BallDetailActivity game(int id) {
        // Uses the same "ball_id" extra that a tapped list row puts on its intent (see
        // theDayTabsListTheGames).
        return open(BallDetailActivity.class, intent(BallDetailActivity.class).putExtra("ball_id", id));
    }

    private static RecyclerView dayList(BallActivity screen, int day) {
        // The page index counts days: tab 1 carries tomorrow's date and lists game 1, and page 2
        // lists game 2. The page's view must already exist.
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        BallFragment page = (BallFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(day);
        return (RecyclerView) page.getView().findViewById(R.id.recycler);
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView binds only the rows near its visible area. The list is scrolled and laid
        // out first; otherwise findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int scrollToEnd(RecyclerView list) {
        // Reaching the last row triggers the next page load. The two idle() calls let the load
        // finish and the adapter update before the count is read. The count returned includes the
        // end row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        idle();
        return list.getAdapter().getItemCount();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // The intent is removed from Robolectric's queue once it is read, so each started screen
        // is checked only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The latest dialog's view with the id: the comment sheet, the sport dialog, the cancel question. */
    private static View inDialog(int id) {
        // Looks only in the latest dialog, so a dialog opened afterwards hides any earlier one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    /** Writes in the comment sheet and sends it. */
    private static void send(String words) {
        ((TextView) inDialog(R.id.content)).setText(words);
        // idle() lets the server's answer come back and the list reload before the caller reads
        // it.
        inDialog(R.id.send).performClick();
        idle();
    }

    /**
     * Lets the shown snackbar time out. The design library holds a queued snackbar weakly, so one shown while another is
     * still up may be collected before its turn.
     */
    private static void snackbarTimesOut() {
        // Advances the main looper's clock by three seconds and runs whatever falls due in that
        // time, including the snackbar's dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Taps a channel of the pay pop-up: R.id.image_wx, R.id.image_zfb or R.id.imageqb (the balance). */
    private static void payWith(int channel) {
        // The pay choices sit in a PopupWindow rather than a dialog, so they are found through the
        // application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(channel).performClick();
        idle();
    }

    /** The Ping++ stand-in answers the charge the screen started, and its answer goes back to the screen. */
    private static void pingppAnswers(Activity screen) {
        // The screen starts PaymentActivity for a result.
        Intent charge = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The same start is also queued among the plain started activities. Taking it here keeps a
        // later next() or getNextStartedActivity from reading it.
        shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), charge.getComponent().getClassName());
        // setup() runs PaymentActivity through its create, start and resume steps, during which it
        // sets its result. That code and intent are handed back to the screen unchanged, so
        // whatever it answered decides the outcome.
        Activity pingpp = Robolectric.buildActivity(PaymentActivity.class, charge).setup().get();
        shadowOf(screen).receiveResult(charge, shadowOf(pingpp).getResultCode(), shadowOf(pingpp).getResultIntent());
        idle();
    }

    private static void allowCalls(boolean allowed) {
        // Whether CALL_PHONE is granted decides whether a tap dials at once or first asks for the
        // permission.
        if (allowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
    }

    /** 小明 pays his place in game 1 (share order 2) from his balance, as the app's pay call does. */
    private static void xiaomingPaysHisPlace() {
        // Uses the session of whoever is logged in, so callers log in as XIAOMING first.
        // blockingFirst finishes the payment on the server before any screen opens.
        App.getAppComponent().RetrofitHelper().mPayApi.YuQiuYEPay("2", "").blockingFirst();
    }

    /** More games like game 1, as a busier server would hold. */
    private void moreBadmintonGames(int count) throws Exception {
        // The Backend's list method is private, so reflection is used to reach the live "shares"
        // array. Adding to that array changes what the server returns.
        Method list = Backend.class.getDeclaredMethod("list", String.class);
        list.setAccessible(true);
        JsonArray shares = (JsonArray) list.invoke(backend, "shares");
        JsonObject first = shares.get(0).getAsJsonObject();
        for (int i = 0; i < count; i++) {
            // Each copy is reparsed from game 1's JSON. Adding the same object repeatedly would
            // share it, and then every id would change together. 45 copies get ids 100 to 144 and
            // descriptions 第0场 to 第44场, all on game 1's day.
            JsonObject copy = new JsonParser().parse(first.toString()).getAsJsonObject();
            copy.addProperty("id", 100 + i);
            copy.addProperty("share_desc", "第" + i + "场");
            shares.add(copy);
        }
    }

    // ---- browse, the rules

    @Test
    public void theDayTabsListTheGames() {
        BallActivity screen = open(BallActivity.class);
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The expected label formats tomorrow as MM月dd日, in the default locale and time zone, the
        // same as tab 1.
        assertEquals(new SimpleDateFormat("MM月dd日").format(tomorrow.getTime()), tabs.getTabAt(1).getText().toString());
        View game = row(dayList(screen, 1), 0);
        assertEquals("朝阳羽毛球馆", text(game, R.id.name));
        assertEquals("来两个会打的", text(game, R.id.content));
        // "1/4" means one place joined out of four.
        assertEquals("1/4", text(game, R.id.people));
        game.performClick();
        assertEquals(1, next(screen, BallDetailActivity.class).getIntExtra("ball_id", 0));
    }

    @Test
    public void theSportDialogFiltersEveryDay() {
        BallActivity screen = open(BallActivity.class);
        click(screen, R.id.name);
        // Picking basketball filters every day: tomorrow's list, which held only the badminton
        // game 1, becomes empty, and day 2 keeps game 2.
        inDialog(R.id.lanqiu).performClick();
        idle();
        assertEquals("篮球", text(screen.getWindow().getDecorView(), R.id.name));
        assertEquals(0, dayList(screen, 1).getAdapter().getItemCount());
        assertEquals("浦东体育中心", text(row(dayList(screen, 2), 0), R.id.name));
    }

    @Test
    public void aDayWithManyGamesLoadsPageAfterPage() throws Exception {
        moreBadmintonGames(45);
        RecyclerView list = dayList(open(BallActivity.class), 1);
        // Tomorrow now holds 46 games (game 1 plus 45 copies), loaded 19 at a time with one end
        // row. The first load gives 19+1, the next 38+1, and the last 46+1 because only 8 remain.
        // Row 45 is the 46th game, the last copy, 第44场.
        assertEquals(19 + 1, list.getAdapter().getItemCount());
        assertEquals(38 + 1, scrollToEnd(list));
        assertEquals(46 + 1, scrollToEnd(list));
        assertEquals("第44场", text(row(list, 45), R.id.content));
    }

    @Test
    public void theRulesOpenFromTheGames() {
        BallActivity screen = open(BallActivity.class);
        click(screen, R.id.pact);
        AboutPactBall rules = open(AboutPactBall.class, next(screen, AboutPactBall.class));
        assertShows(rules, "约球规则");
        // The WebView shadow records the last URL loaded, so the test sees the rules page that was
        // asked for.
        assertEquals("http://www.sportsapp.example/page/static/ballrule.html", shadowOf((WebView) rules.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    // ---- a game and its comments

    @Test
    public void aGameShowsItsDetailAndTakesAComment() {
        login(XIAOMING, "123456");
        BallDetailActivity screen = game(1);
        assertShows(screen, "来两个会打的");
        assertShows(screen, "朝阳羽毛球馆");
        // Four places with one joined give "已加入1人" and "还可以加入3人" (4 − 1 = 3), at 20.00 each.
        assertShows(screen, "已加入1人");
        assertShows(screen, "还可以加入3人");
        assertShows(screen, "人均 20.00");
        RecyclerView comments = (RecyclerView) screen.findViewById(R.id.liuyanrecycler);
        // Row 0 is the header carrying the publish button. Rows 1 and 2 are seeded comments, the
        // first of them a reply.
        assertEquals("小红 回复 小明", text(row(comments, 1), R.id.parent_name));
        assertEquals("需要自带球拍吗？", text(row(comments, 2), R.id.content));
        row(comments, 0).findViewById(R.id.publish).performClick();
        send("几点到场？");
        assertShows(screen, "成功");
        // The comment just sent appears at row 1, right under the header.
        assertEquals("几点到场？", text(row(comments, 1), R.id.content));
    }

    @Test
    public void aReplyNamesWhomItAnswersAndEmptyWordsAreRefused() {
        login(XIAOMING, "123456");
        BallDetailActivity screen = game(1);
        RecyclerView comments = (RecyclerView) screen.findViewById(R.id.liuyanrecycler);
        row(comments, 1).findViewById(R.id.comment).performClick(); // 小红's answer
        idle();
        send("好的，谢谢");
        // Replying from a comment's own button names that comment's author as the one answered.
        assertEquals("小明 回复 小红", text(row(comments, 1), R.id.parent_name));
        // The success snackbar must time out first; otherwise the next one may be dropped before
        // it can show.
        snackbarTimesOut();
        row(comments, 1).findViewById(R.id.comment).performClick();
        idle();
        send("");
        assertShows(screen, "评论内容不能为空");
        // Two seeded comments plus the first reply make three. The refused empty reply added none.
        assertEquals(5, comments.getAdapter().getItemCount()); // header, three comments, the end row
    }

    // ---- join and pay

    @Test
    public void joiningPaysThePlaceFromTheBalance() {
        login(XIAOMING, "123456");
        BallDetailActivity screen = game(1);
        assertShows(screen, "立即加入");
        click(screen, R.id.join);
        // Paying from the balance with imageqb needs no PaymentActivity round trip.
        payWith(R.id.imageqb);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // On success the screen starts AllOrderActivity with flags set. Reopening the game shows
        // the place taken, and the joined count goes from 1 to 2.
        assertTrue(next(screen, AllOrderActivity.class).getFlags() != 0);
        BallDetailActivity again = game(1);
        assertShows(again, "您已加入了该球局");
        assertShows(again, "已加入2人");
    }

    @Test
    public void anUnpaidPingppAnswerOrAShortBalanceLeavesThePlaceOpen() {
        login(XIAOMING, "123456");
        BallDetailActivity screen = game(1);
        click(screen, R.id.join);
        payWith(R.id.image_wx);
        // PaymentActivity's answer reports the payment as not made, so game 1 still offers to
        // join.
        pingppAnswers(screen);
        assertShows(game(1), "立即加入");
        login(XIAOHONG, "abcdef"); // balance 0, joining 小明's game 2
        BallDetailActivity poor = game(2);
        click(poor, R.id.join);
        payWith(R.id.imageqb);
        // The server refuses the balance payment, the refusal arrives as a toast, and no order
        // screen starts.
        assertEquals("用户余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(poor).getNextStartedActivity());
    }

    // ---- contact

    @Test
    public void aPlayerCallsOrChatsWithTheOrganiser() {
        login(XIAOMING, "123456");
        allowCalls(true);
        BallDetailActivity screen = game(1);
        // The organiser of game 1 has user id "2". The chat is titled with her name, and because
        // CALL_PHONE is granted the call goes out at once as ACTION_CALL to her number.
        screen.findViewById(R.id.siliao).performClick();
        Intent chat = next(screen, RongConversationActivity.class);
        assertEquals("2", chat.getStringExtra("targetId"));
        assertEquals("小红", chat.getStringExtra("title"));
        screen.findViewById(R.id.dianhua).performClick();
        idle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + XIAOHONG, call.getDataString());
    }

    @Test
    public void theOrganiserCallsAPlayerAndARefusedCallSaysSo() {
        login(XIAOMING, "123456");
        // His place is paid first, so the organiser's detail has a player to call. With nobody
        // joined, the list is hidden (see the publish test).
        xiaomingPaysHisPlace();
        login(XIAOHONG, "abcdef");
        allowCalls(true);
        BallDetailActivity screen = game(1);
        RecyclerView players = (RecyclerView) screen.findViewById(R.id.recycler);
        assertTrue(players.isShown());
        row(players, 0).findViewById(R.id.dianhua).performClick();
        idle();
        assertEquals("tel:" + XIAOMING, shadowOf(screen).getNextStartedActivity().getDataString());
        allowCalls(false);
        BallDetailActivity refused = game(1);
        row((RecyclerView) refused.findViewById(R.id.recycler), 0).findViewById(R.id.dianhua).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        // One denial for each permission asked, sized from the request itself. The screen then
        // reports that permission is lacking.
        int[] no = new int[asked.requestedPermissions.length];
        Arrays.fill(no, PackageManager.PERMISSION_DENIED);
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, no);
        idle();
        assertShows(refused, "权限不够");
    }

    // ---- publish a game

    @Test
    public void anAcceptedYardOrderIsPublishedAsAGameFromTheOrderList() {
        login(XIAOMING, "123456");
        AllOrderActivity orders = open(AllOrderActivity.class);
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        // Page 0 of the order list holds yard orders. Accepted order 6 offers "约球" on its pay
        // button, which opens PactBallActivity with id 6.
        RecyclerView yardOrders = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler);
        View order6 = row(yardOrders, 0);
        assertEquals("约球", text(order6, R.id.pay));
        order6.findViewById(R.id.pay).performClick();
        idle();
        Intent intent = next(orders, PactBallActivity.class);
        assertEquals(6, intent.getIntExtra("id", 0));
        PactBallActivity publish = open(PactBallActivity.class, intent);
        click(publish, R.id.add);
        type(publish, R.id.money_total, "25");
        click(publish, R.id.describe_one);
        click(publish, R.id.pact);
        assertTrue(publish.isFinishing());
        // Publishing from order 6 creates game 3 at 25.00 a head with two places open.
        BallDetailActivity mine = game(3);
        assertShows(mine, "人均 25.00");
        assertShows(mine, "还可以加入2人");
        assertFalse(mine.findViewById(R.id.recycler).isShown()); // nobody has joined yet
    }

    @Test
    public void publishingNeedsAPriceADescriptionAndAnAcceptedOrder() {
        login(XIAOMING, "123456");
        PactBallActivity publish = open(PactBallActivity.class, intent(PactBallActivity.class).putExtra("id", 1));
        // Each click hits the next check in order: empty price, empty description, malformed price
        // ".", and then the server's refusal. The snackbar is timed out after each one so the next
        // message can show.
        click(publish, R.id.pact);
        assertShows(publish, "价格不能为空");
        snackbarTimesOut();
        type(publish, R.id.money_total, "25");
        click(publish, R.id.pact);
        assertShows(publish, "描述不能为空");
        snackbarTimesOut();
        type(publish, R.id.describe, "一起打球");
        type(publish, R.id.money_total, ".");
        click(publish, R.id.pact);
        assertShows(publish, "价格格式不正确");
        snackbarTimesOut();
        type(publish, R.id.money_total, "25");
        click(publish, R.id.pact); // yard order 1 is not paid
        assertShows(publish, "抱歉哦～商家还未处理您的订单，请稍后再次尝试发起约球～");
        assertFalse(publish.isFinishing());
    }

    // ---- my pact orders

    private RecyclerView unpaidPactOrders(UnPayActivity screen) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        // Selecting page 2, the unpaid pact orders, and calling idle() gets its fragment created
        // and laid out before the list is read.
        pager.setCurrentItem(2);
        idle();
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.recycler);
    }

    @Test
    public void anUnpaidPactOrderIsOpenedAndPaid() {
        login(XIAOMING, "123456");
        UnPayActivity unpaid = open(UnPayActivity.class);
        row(unpaidPactOrders(unpaid), 0).performClick();
        BallOrderDetailActivity order = open(BallOrderDetailActivity.class, next(unpaid, BallOrderDetailActivity.class));
        assertShows(order, "待支付");
        assertShows(order, "朝阳羽毛球馆");
        click(order, R.id.pay);
        payWith(R.id.image_wx);
        pingppAnswers(order);
        // An unpaid answer from PaymentActivity shows "fail" and leaves the order payable, so the
        // same button can then pay it from the balance.
        assertEquals("fail", ShadowToast.getTextOfLatestToast());
        click(order, R.id.pay);
        payWith(R.id.imageqb);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertShows(game(1), "您已加入了该球局");
    }

    @Test
    public void cancellingAPaidPlaceAsksFirstAndRefunds() {
        login(XIAOMING, "123456");
        xiaomingPaysHisPlace();
        // Here "ball_id" carries 2, the id of his share order, not game 1's id.
        BallOrderDetailActivity order = open(BallOrderDetailActivity.class, intent(BallOrderDetailActivity.class).putExtra("ball_id", 2));
        click(order, R.id.status_two);
        assertEquals("确认退出该球局吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertShows(order, "你已取消该约球");
        assertShows(game(1), "立即加入");
        // After the refund the server reports a balance of 50000 again, and game 1 is open to
        // join.
        assertEquals(50000, App.getAppComponent().BalanceRetrofitHelper().balanceApi.getUserInfo().blockingFirst().getBalance());
    }

    @Test
    public void cancellingFromTheUnpaidListCancelsOnlyThePactOrder() {
        login(XIAOMING, "123456");
        UnPayActivity unpaid = open(UnPayActivity.class);
        RecyclerView list = unpaidPactOrders(unpaid);
        // The row's lose button cancels share order 2, and the unpaid list empties.
        row(list, 0).findViewById(R.id.lose).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // The training order also has id 2. It keeps status 1, so the cancel touched only the pact
        // order.
        assertEquals(1, App.getAppComponent().DetailRetrofitHelper().detailApi.getTrain(2).blockingFirst().getStatus()); // his paid training
        assertShows(game(1), "立即加入");
    }
}
