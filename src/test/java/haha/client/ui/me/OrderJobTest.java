/*
 * Runs the order screens against the test backend as the first test user, who is logged in before
 * each test. These are all orders, unpaid, not started, awaiting review, the yard and training
 * details, refunds and refund reasons. Rows are found and tapped through OrderRows by the order
 * number they show, and payments go through its pay popup, while Pingpp answers are faked with
 * PingppAnswer. After each action the tests read the balance and order statuses back from the API,
 * so every check covers the server as well as the screen.
 */
package haha.client.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static haha.client.ui.me.OrderRows.find;
import static haha.client.ui.me.OrderRows.payWith;
import static haha.client.ui.me.OrderRows.row;
import static haha.client.ui.me.OrderRows.tap;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;

/** 小明's orders of each kind, paying, cancelling, the details and refunds. */
public class OrderJobTest extends JobTest {

    @Before
    public void xiaoMing() {
        login("13800000001", "123456");
    }

    private static int balance() {
        // Balance as the user-info API reports it; the tests compare raw values such as 50000 and
        // 46000.
        return App.getAppComponent().BalanceRetrofitHelper().balanceApi.getUserInfo().blockingFirst().getBalance();
    }

    private static int yard(int id) {
        // Status of a yard order as the site-detail API reports it. The tests see 0 before
        // payment, 1 after it, 5 after cancelling and 8 after a refund.
        return App.getAppComponent().BalanceRetrofitHelper().balanceApi.getSiteDetail(id).blockingFirst().getStatus();
    }

    private static int train(int id) {
        // Status of a training order: 0 while unpaid, 5 after cancelling and 7 once a refund is
        // requested.
        return App.getAppComponent().DetailRetrofitHelper().detailApi.getTrain(id).blockingFirst().getStatus();
    }

    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void allOrdersShowsEachKindInItsTab() {
        AllOrderActivity all = open(AllOrderActivity.class);
        assertShows(all, "Y202405060001");
        assertShows(all, "T202405060001");
        assertShows(all, "S202405070002");
        row(all, "Y202405060001").performClick();
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(SiteOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The yard order's id goes in the "trian_id" extra.
        assertEquals(1, detail.getIntExtra("trian_id", 0));
    }

    @Test
    public void allOrdersPaysAPactFromTheBalanceAndATrainingOnlyThroughTrainings() {
        AllOrderActivity all = open(AllOrderActivity.class);
        tap(all, "S202405070002", R.id.pay);
        // Paying the pact from the balance takes 2000, from the untouched 50000 down to 48000.
        payWith(R.id.imageqb);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(48000, balance());

        tap(all, "T202405060001", R.id.pay);
        payWith(R.id.imageqb);
        // The training stays unpaid, the yard order is untouched and the balance is unchanged, so
        // from this list a training is not paid from the balance.
        assertEquals(0, train(1));
        assertEquals(0, yard(1));
        assertEquals(48000, balance());
    }

    @Test
    public void paysAnUnpaidYardOrderFromTheBalance() {
        UnPayActivity unpaid = open(UnPayActivity.class);
        assertShows(unpaid, "T202405060001");
        assertShows(unpaid, "S202405070002");
        tap(unpaid, "Y202405060001", R.id.pay);
        payWith(R.id.imageqb);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent again = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(UnPayActivity.class.getName(), again.getComponent().getClassName());
        // After a successful payment the unpaid list is restarted with CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(1, yard(1));
        // The yard order costs 4000: 50000 down to 46000.
        assertEquals(46000, balance());
    }

    @Test
    public void unpaidPaymentsRefusedForLackOfMoneyOrLeftUnpaidByPingpp() {
        UnPayActivity unpaid = open(UnPayActivity.class);
        tap(unpaid, "T202405060001", R.id.pay);
        payWith(R.id.imageqb);
        // The balance payment is refused for the training, whose status stays 0.
        assertEquals("用户余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, train(1));

        tap(unpaid, "S202405070002", R.id.pay);
        payWith(R.id.image_zfb);
        // A payment through image_zfb that Pingpp reports as unpaid shows "fail", starts nothing
        // and leaves the balance at 50000.
        PingppAnswer.unpaid(unpaid);
        assertEquals("fail", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unpaid).getNextStartedActivity());
        assertEquals(50000, balance());
    }

    @Test
    public void listsOrdersNotStartedYetAndPublishesAGameFromAnAcceptedOne() {
        UnStartActivity unstarted = open(UnStartActivity.class);
        assertShows(unstarted, "Y202405060002");
        assertShows(unstarted, "Y202405070006");
        assertShows(unstarted, "T202405060002");
        // On this list, the pay button of an accepted pact order opens PactBallActivity with that
        // order's id.
        tap(unstarted, "Y202405070006", R.id.pay);
        Intent pact = shadowOf(unstarted).getNextStartedActivity();
        assertEquals(PactBallActivity.class.getName(), pact.getComponent().getClassName());
        assertEquals(6, pact.getIntExtra("id", 0));
    }

    @Test
    public void listsOrdersAwaitingAReviewAndOpensEachKindsReview() {
        UnCommentActivity uncommented = open(UnCommentActivity.class);
        tap(uncommented, "Y202405010003", R.id.pay);
        Intent yard = shadowOf(uncommented).getNextStartedActivity();
        assertEquals(SiteCommentActivity.class.getName(), yard.getComponent().getClassName());
        assertEquals(3, yard.getIntExtra("ball_id", 0));
        // A yard review gets the order id as "ball_id" and 1 as "ball".
        assertEquals(1, yard.getIntExtra("ball", 0));
        tap(uncommented, "T202404010003", R.id.pay);
        Intent training = shadowOf(uncommented).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), training.getComponent().getClassName());
        assertEquals(3, training.getIntExtra("ball_id", 0));
    }

    private SiteOrderDetailActivity yardDetail(int id) {
        return open(SiteOrderDetailActivity.class, new Intent(App.getInstance(), SiteOrderDetailActivity.class).putExtra("trian_id", id));
    }

    private TrainOrderDetailActivity trainDetail(int id) {
        return open(TrainOrderDetailActivity.class, new Intent(App.getInstance(), TrainOrderDetailActivity.class).putExtra("trian_id", id));
    }

    @Test
    public void aFinishedYardOrdersDetailOpensItsInvoice() {
        SiteOrderDetailActivity detail = yardDetail(4);
        assertShows(detail, "Y202404250004");
        // On a finished yard order this button opens the invoice for that one order.
        click(detail, R.id.status_two);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(Arrays.asList(4), next.getIntegerArrayListExtra("ids"));
        assertEquals("yards", next.getStringExtra("type"));
        // The invoice screen shows the same 80.00 that the bill screen shows for order 4.
        assertShows(open(InvoiceActivity.class, next), "80.00");
    }

    @Test
    public void yardDetailActsByStatus() {
        SiteOrderDetailActivity unpaid = yardDetail(1);
        click(unpaid, R.id.pay);
        payWith(R.id.imageqb);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(46000, balance());
        // After paying, the screen shows the paid status in place and hides status_one.
        assertShows(unpaid, "已支付");
        assertFalse(unpaid.findViewById(R.id.status_one).isShown());

        SiteOrderDetailActivity paid = yardDetail(6);
        click(paid, R.id.tuikuan);
        Intent refund = shadowOf(paid).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), refund.getComponent().getClassName());
        // The refund screen receives the paid amount as text under "INDEX".
        assertEquals("40.00", refund.getStringExtra("INDEX"));
        assertEquals(6, refund.getIntExtra("ball_id", 0));

        SiteOrderDetailActivity played = yardDetail(3);
        click(played, R.id.status_two);
        Intent review = shadowOf(played).getNextStartedActivity();
        assertEquals(SiteCommentActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(3, review.getIntExtra("ball_id", 0));
    }

    @Test
    public void cancelsAnUnpaidYardOrderFromItsDetail() {
        // Kept as a controller so the list can be paused and resumed later.
        ActivityController<UnPayActivity> unpaid = Robolectric.buildActivity(UnPayActivity.class).setup();
        idle();
        assertShows(unpaid.get(), "Y202405060001");
        SiteOrderDetailActivity detail = yardDetail(1);
        click(detail, R.id.cancel);
        // Cancelling sets the yard order's status to 5, and the detail screen shows it at once.
        assertEquals(5, yard(1));
        assertShows(detail, "已取消");
        unpaid.pause().resume(); // back to the unpaid list: it reloads and has none left
        idle();
        assertShows(unpaid.get(), "暂无订单");
    }

    @Test
    public void trainingDetailActsByStatus() {
        TrainOrderDetailActivity played = trainDetail(3);
        click(played, R.id.ok_finish);
        Intent review = shadowOf(played).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(3, review.getIntExtra("ball_id", 0));

        TrainOrderDetailActivity paid = trainDetail(2);
        click(paid, R.id.textView6);
        Intent refund = shadowOf(paid).getNextStartedActivity();
        assertEquals(RefundTrainActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("1599.00", refund.getStringExtra("INDEX"));
        assertEquals(2, refund.getIntExtra("ball_id", 0));

        TrainOrderDetailActivity unpaid = trainDetail(1);
        click(unpaid, R.id.ok_pay);
        payWith(R.id.image_zfb);
        PingppAnswer.unpaid(unpaid);
        // An unpaid Pingpp answer leaves the screen open and the training unpaid; only the success
        // answer finishes the screen.
        assertFalse(unpaid.isFinishing());
        assertEquals(0, train(1));
        click(unpaid, R.id.ok_pay);
        payWith(R.id.image_zfb);
        PingppAnswer.success(unpaid);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(unpaid.isFinishing());
    }

    @Test
    public void cancelsOrdersFromTheAllOrdersList() {
        AllOrderActivity all = open(AllOrderActivity.class);
        tap(all, "Y202405060001", R.id.lose);
        tap(all, "T202405060001", R.id.lose);
        assertEquals(5, yard(1));
        assertEquals(5, train(1));
        // Cancelled orders vanish from the list. find is used here because row would fail the test
        // on a missing row.
        assertNull(find(all.getWindow().getDecorView(), "Y202405060001"));
        assertNull(find(all.getWindow().getDecorView(), "T202405060001"));
        tap(all, "Y202405060002", R.id.pay);
        // That order's pay button opens no payment popup.
        assertNull(shadowOf(App.getInstance()).getLatestPopupWindow());
    }

    @Test
    public void requestsAYardRefundAndGivesReasons() {
        RefundActivity refund = open(RefundActivity.class, new Intent(App.getInstance(), RefundActivity.class)
                .putExtra("INDEX", "40.00").putExtra("ball_id", 6));
        assertShows(refund, "40.00");
        click(refund, R.id.ok_finish);
        // Refunding yard order 6 sets its status to 8 and returns 4000 to the balance, from 50000
        // up to 54000.
        assertEquals(8, yard(6));
        assertEquals(54000, balance());
        assertTrue(refund.isFinishing());

        // The refund screen goes on to the reason screen, which is opened here with the intent it
        // started.
        CauseActivity cause = open(CauseActivity.class, shadowOf(refund).getNextStartedActivity());
        click(cause, R.id.rea1);
        click(cause, R.id.ok_finish);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cause.isFinishing());
    }

    @Test
    public void refundRefusedWhenAPlayerJoinedAndReasonsNeedOne() {
        RefundActivity refund = open(RefundActivity.class, new Intent(App.getInstance(), RefundActivity.class)
                .putExtra("INDEX", "120.00").putExtra("ball_id", 2));
        click(refund, R.id.ok_finish);
        // The refund of yard order 2 is refused, and its status stays 2.
        assertShows(refund, "申请失败");
        assertEquals(2, yard(2));

        RefundTrainActivity train = open(RefundTrainActivity.class, new Intent(App.getInstance(), RefundTrainActivity.class)
                .putExtra("INDEX", "1599.00").putExtra("ball_id", 2));
        click(train, R.id.ok_finish);
        // The training refund is recorded as status 7 even though the reason step that follows
        // fails.
        assertEquals(7, train(2));
        CauseActivity cause = open(CauseActivity.class, shadowOf(train).getNextStartedActivity());
        click(cause, R.id.ok_finish);
        // Confirming with no reason chosen fails with a retry toast.
        assertEquals("操作失败,请重试", ShadowToast.getTextOfLatestToast());
    }
}
