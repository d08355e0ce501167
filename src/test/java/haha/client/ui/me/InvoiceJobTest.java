/*
 * Exercises invoicing through the bill, invoice and history screens against the test backend. The
 * bill screen selects orders per tab and starts the invoice screen with their ids, type and price.
 * The invoice screen validates its fields, asks for confirmation and hands payment to Pingpp,
 * whose answers the tests fake. Invoice history is also read straight from the API, so each
 * screen's effect is checked on the server too.
 */
package haha.client.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.bean.HistoryBean;

/** Choose orders to invoice, fill in and pay for the invoice, and the invoice history. */
public class InvoiceJobTest extends JobTest {

    /**
     * First page of the logged-in user's invoice records, read from the API.
     */
    private List<HistoryBean> history() {
        return App.getAppComponent().MeRetrofitHelper().meApi.getHistory(1, 19).blockingFirst();
    }

    /** 小明's bill screen with every order of the tab selected, and the intent that "next" starts. */
    private Intent selectAll(int tab) {
        login("13800000001", "123456");
        BillActivity bill = open(BillActivity.class);
        ((ViewPager) bill.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // Lets the newly shown page load its orders before the select-all icon is tapped.
        idle();
        click(bill, R.id.image);
        click(bill, R.id.text_next);
        return shadowOf(bill).getNextStartedActivity();
    }

    /**
     * Fields are filled in the same order the invoice screen validates them.
     */
    private static void fill(InvoiceActivity invoice) {
        type(invoice, R.id.edit1, "小明");
        type(invoice, R.id.edit2, "91110000000000000X");
        type(invoice, R.id.edit3, "小明");
        type(invoice, R.id.edit4, "100020");
        type(invoice, R.id.goumaifang, "小明");
        type(invoice, R.id.neirong, "场地费");
        type(invoice, R.id.beizhu, "无");
        type(invoice, R.id.shoukuanren, "朝阳羽毛球馆");
        type(invoice, R.id.edit5, "北京市朝阳区建国路1号");
    }

    @Test
    public void selectsEveryYardOrderForTheInvoice() {
        login("13800000001", "123456");
        BillActivity bill = open(BillActivity.class);
        assertShows(bill, "朝阳羽毛球馆");
        click(bill, R.id.image);
        assertEquals("1", ((TextView) bill.findViewById(R.id.total)).getText().toString());
        assertShows(bill, "80.00");
        // 6.40 is 8% of the 80.00 order total.
        assertShows(bill, "6.40");
        click(bill, R.id.text_next);

        Intent next = shadowOf(bill).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(4), next.getIntegerArrayListExtra("ids"));
        assertEquals("yards", next.getStringExtra("type"));
        // The price extra is in hundredths, so 80.00 is sent as 8000.
        assertEquals(8000.0, Double.parseDouble(next.getStringExtra("price")), 0);
    }

    @Test
    public void selectingNoneOrClearingStartsNoInvoice() {
        login("13800000001", "123456");
        BillActivity bill = open(BillActivity.class);
        click(bill, R.id.text_next);
        assertEquals("没有订单可用", ShadowToast.getTextOfLatestToast());
        click(bill, R.id.image);
        // A second tap on the select-all icon clears the selection again.
        click(bill, R.id.image);
        // Cleared so the assertion below sees a new toast, not the one from the first attempt.
        ShadowToast.reset();
        click(bill, R.id.text_next);
        assertEquals("没有订单可用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bill).getNextStartedActivity());
    }

    @Test
    public void invoicesTrainingOrdersAndPaysForTheInvoice() {
        Intent next = selectAll(1);
        assertEquals("trains", next.getStringExtra("type"));
        assertEquals(Arrays.asList(4), next.getIntegerArrayListExtra("ids"));

        InvoiceActivity invoice = open(InvoiceActivity.class, next);
        assertShows(invoice, "599.00");
        fill(invoice);
        click(invoice, R.id.text_tijiao);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_quren).performClick();
        idle();
        // 47.92 is 8% of the 599.00 training total, the same rate as 6.40 on 80.00.
        assertShows(invoice, "共计47.92确认支付");
        assertEquals(2, history().size());

        PingppAnswer.success(invoice);
        Intent bill = shadowOf(invoice).getNextStartedActivity();
        assertEquals(BillActivity.class.getName(), bill.getComponent().getClassName());
        // Success returns to the bill screen with CLEAR_TOP set, dropping the invoice screen from
        // the stack.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, bill.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void invoiceChecksEachFieldInOrderAndRefusesAnInvoicedOrder() {
        Intent next = selectAll(0);
        InvoiceActivity invoice = open(InvoiceActivity.class, next);
        String[] messages = {"发票抬头不能为空", "纳税人识别号不能为空", "收件人不能为空", "邮编不能为空", "购买方不能为空",
                "内容不能为空", "备注不能为空", "收款人不能为空", "详细地址不能为空"};
        int[] fields = {R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit4, R.id.goumaifang, R.id.neirong, R.id.beizhu,
                R.id.shoukuanren, R.id.edit5};
        // With only the earlier fields filled, each submit must complain about exactly field i.
        // The loop therefore checks both the messages and their order.
        for (int i = 0; i < fields.length; i++) {
            click(invoice, R.id.text_tijiao);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            type(invoice, fields[i], "x");
        }

        // A fresh screen, so the "x" values typed above are not submitted.
        InvoiceActivity again = open(InvoiceActivity.class, next);
        fill(again);
        click(again, R.id.text_tijiao);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_quren).performClick();
        idle();
        // An unpaid Pingpp answer shows "fail" and starts nothing.
        PingppAnswer.unpaid(again);
        assertEquals("fail", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        // Submitting the same order again is refused. The history count stays at 2, so the refused
        // attempt added no record.
        click(again, R.id.text_tijiao);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_quren).performClick();
        idle();
        assertEquals("无效订单", ShadowToast.getTextOfLatestToast());
        assertEquals(2, history().size());
    }

    @Test
    public void historyShowsMyInvoicesAndRefreshesAfterANewOne() {
        login("13800000001", "123456");
        HistoryActivity history = open(HistoryActivity.class);
        assertShows(history, "24.00");
        // Invoices yard order 4 directly through the pay API while the history screen is open, so
        // only its refresh can show the new record.
        App.getAppComponent().RetrofitHelper().mPayApi.setInvoice("yards", "小明", "13800000001", "北京市朝阳区建国路1号",
                "100020", "0", "小明", "", "场地费", "小明", "", "朝阳羽毛球馆", 4).blockingFirst();
        ((SwipeRefreshLayout.OnRefreshListener) history).onRefresh();
        idle();
        // 6.40 is the same figure the bill screen showed for that 80.00 order.
        assertShows(history, "6.40");
    }
}
