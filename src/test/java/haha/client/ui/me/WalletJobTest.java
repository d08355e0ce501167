/*
 * Robolectric tests of the wallet: the balance, the balance records with a year-then-month filter,
 * top-up through Ping++, and setting, changing and resetting the pay password. Screens are driven
 * by clicks and typed text. Dialogs are reached through ShadowDialog's latest dialog, so each
 * helper acts on whichever dialog opened last. Outcomes are checked on screen and on the server
 * through the app's Retrofit APIs; payPasswordIs, for one, asks the server whether a PIN is the
 * pay password. The first user starts with the pay password 666666, while the second has none.
 */
package haha.client.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.bean.LoginOkBean;
import haha.client.model.account.AccountManager;

/** The balance, its records and explanation, top-up, and the pay password. */
public class WalletJobTest extends JobTest {

    private BalanceActivity openBalance(String mobile, String password) {
        login(mobile, password);
        return open(BalanceActivity.class);
    }

    /** Taps a row of the bottom sheet that the toolbar's "支付密码" opens. */
    private static void sheet(BalanceActivity balance, int row) {
        // tv_right in the toolbar opens the bottom sheet, and the given row is then tapped on that
        // newest dialog.
        click(balance, R.id.tv_right);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        idle();
    }

    /** Types six digits into the PIN dialog on top. */
    private static void pin(String code) {
        // The PIN field is the first child of security_linear. Setting all six digits at once lets
        // the dialog act on a full code. Called twice, the second call types into whatever dialog
        // is then on top, which the set-password tests take to be the confirmation step.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.security_linear)).getChildAt(0)).setText(code);
        idle();
    }

    /** Turns the wheel of the picker on top to the item and taps 确定. */
    private static void pick(String item) {
        // Inside the dialog's content, the first child holds the layout. Its child 2 is the
        // NumberPicker, and its child 0 is a top bar whose child 2 is the confirm button.
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup column = (ViewGroup) content.getChildAt(0);
        NumberPicker wheel = (NumberPicker) column.getChildAt(2);
        // The item is matched against the displayed values, so pick("2024") then pick("5") selects
        // the year in one dialog and the month in the next.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        ViewGroup top = (ViewGroup) column.getChildAt(0);
        top.getChildAt(2).performClick();
        idle();
    }

    private static boolean payPasswordIs(String password) {
        try {
            // A status_code of 200 means the PIN matches. blockingFirst rethrows a failed call as
            // a RuntimeException, and that counts as no match.
            return App.getAppComponent().AccountRetrofitHelper().accountApi.getVerifyPassword(password).blockingFirst().getStatus_code() == 200;
        } catch (RuntimeException refused) {
            return false;
        }
    }

    @Test
    public void showsMyBalance() {
        // The first user's balance is shown in yuan with two decimals.
        assertShows(openBalance("13800000001", "123456"), "¥  500.00元");
    }

    @Test
    public void listsBalanceRecordsAndThoseOfOneMonth() {
        BalanceActivity balance = openBalance("13800000001", "123456");
        click(balance, R.id.jilu);
        PayActivity records = open(PayActivity.class, shadowOf(balance).getNextStartedActivity());
        assertShows(records, "场地预订");
        assertShows(records, "-100.0");

        // Filtering on year 2024 and month 5 narrows the list to that month, whose total spending
        // is 100.00.
        click(records, R.id.tv_right);
        pick("2024");
        pick("5");
        assertShows(records, "总支出 100.00");
        assertShows(records, "全部明细");
    }

    @Test
    public void monthFilterReportsAnEmptyMonthAndAFailure() {
        login("13800000001", "123456");
        PayActivity records = open(PayActivity.class);
        click(records, R.id.tv_right);
        // Year 2000, month 1 has no records, and the screen shows the empty-bill message.
        pick("2000");
        pick("1");
        assertShows(records, "账单为空或者不存在");

        // Stopping the backend makes the next filter request fail, so the same month that worked
        // above now shows the failure message.
        backend.stop();
        click(records, R.id.tv_right);
        pick("2024");
        pick("5");
        assertShows(records, "获取账单失败,请重试");
    }

    @Test
    public void readsTheBalanceExplanation() {
        BalanceActivity balance = openBalance("13800000001", "123456");
        click(balance, R.id.shuoming);
        Intent next = shadowOf(balance).getNextStartedActivity();
        assertEquals(AboutBalanceActivity.class.getName(), next.getComponent().getClassName());
        assertShows(open(AboutBalanceActivity.class, next), "余额说明");
    }

    @Test
    public void topsUpThroughPingpp() {
        login("13800000001", "123456");
        RechargeActivity recharge = open(RechargeActivity.class);
        type(recharge, R.id.edit, "88");
        click(recharge, R.id.checkbox_weixing);
        click(recharge, R.id.chongzhi);
        // peek leaves the launch queued, so PingppAnswer.unpaid can still take it. The charge is
        // found by joining all the extras as text and searching them for the amount: 88 yuan is
        // 8800 in hundredths.
        Intent payment = shadowOf(recharge).peekNextStartedActivityForResult().intent;
        String charge = "";
        for (String key : payment.getExtras().keySet()) charge += payment.getExtras().get(key);
        assertTrue(charge, charge.contains("\"amount\":8800"));
        // An unpaid answer gives the "fail" toast and starts no success screen.
        PingppAnswer.unpaid(recharge);
        assertEquals("fail", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recharge).getNextStartedActivity());

        // A second attempt answered with success opens RechargeSuccessActivity, which names the 88
        // yuan.
        click(recharge, R.id.chongzhi);
        PingppAnswer.success(recharge);
        assertShows(open(RechargeSuccessActivity.class, shadowOf(recharge).getNextStartedActivity()), "本次充值 88 元已到账");
    }

    @Test
    public void rechargeTakesWholeYuanAndRefusesAnEmptyOrZeroAmount() {
        login("13800000001", "123456");
        RechargeActivity recharge = open(RechargeActivity.class);
        // An empty amount is refused before anything is started.
        click(recharge, R.id.chongzhi);
        assertEquals("您输入的金额有误", ShadowToast.getTextOfLatestToast());
        // Typing "12.5" key by key leaves "125", because the field keeps only digits, so amounts
        // are whole yuan.
        for (char key : "12.5".toCharArray()) ((EditText) recharge.findViewById(R.id.edit)).append(String.valueOf(key));
        assertEquals("125", ((EditText) recharge.findViewById(R.id.edit)).getText().toString());
        type(recharge, R.id.edit, "0");
        // Resetting the toasts makes the next assertion see a new toast, not the identical one the
        // empty amount already produced.
        ShadowToast.reset();
        click(recharge, R.id.chongzhi);
        assertEquals("您输入的金额有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void setsAPayPassword() {
        // The second user has no pay password, so the sheet's set_password row asks for the PIN
        // twice.
        BalanceActivity balance = openBalance("13800000002", "abcdef");
        sheet(balance, R.id.set_password);
        pin("135790");
        pin("135790");
        assertShows(balance, "设置成功");
        // Both the locally stored current user and the server must now report a pay password.
        assertTrue(((LoginOkBean) AccountManager.getInstance(balance).getCurrentUser()).isHas_pay_password());
        assertTrue(payPasswordIs("135790"));
    }

    @Test
    public void refusesTwoDifferentPins() {
        BalanceActivity balance = openBalance("13800000002", "abcdef");
        sheet(balance, R.id.set_password);
        pin("135790");
        pin("135791");
        assertShows(balance, "两次密码不一致");
        // After mismatched PINs the server still reports no pay password.
        assertFalse(App.getAppComponent().BalanceRetrofitHelper().balanceApi.getUserInfo().blockingFirst().isHas_pay_password());
    }

    @Test
    public void changesThePayPassword() {
        BalanceActivity balance = openBalance("13800000001", "123456");
        sheet(balance, R.id.amend);
        AmendActivity amend = open(AmendActivity.class, shadowOf(balance).getNextStartedActivity());
        // 666666 is the first user's current pay password.
        type(amend, R.id.old, "666666");
        type(amend, R.id.new_password, "112233");
        type(amend, R.id.new_again, "112233");
        click(amend, R.id.ok);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(amend.isFinishing());
        assertTrue(payPasswordIs("112233"));
    }

    @Test
    public void changeChecksItsFieldsAndTheOldPassword() {
        login("13800000001", "123456");
        AmendActivity amend = open(AmendActivity.class);
        // Validation runs in order: old password, new password, then whether the two new entries
        // match.
        click(amend, R.id.ok);
        assertShows(amend, "旧密码不能为空");
        type(amend, R.id.old, "000000");
        click(amend, R.id.ok);
        assertShows(amend, "新密码不能为空");
        type(amend, R.id.new_password, "112233");
        type(amend, R.id.new_again, "112234");
        click(amend, R.id.ok);
        assertShows(amend, "两次密码不一致");
        type(amend, R.id.new_again, "112233");
        // With all fields filled but a wrong old password, the server refuses, and the old
        // password 666666 still holds.
        click(amend, R.id.ok);
        assertShows(amend, "修改失败");
        assertTrue(payPasswordIs("666666"));
    }

    @Test
    public void resetsAForgottenPayPassword() {
        BalanceActivity balance = openBalance("13800000001", "123456");
        sheet(balance, R.id.forget_password);
        ForgetPayActivity forget = open(ForgetPayActivity.class, shadowOf(balance).getNextStartedActivity());
        // The phone field has the id forget_password. After the SMS is requested, the code is read
        // back from the backend for this number.
        type(forget, R.id.forget_password, "13800000001");
        click(forget, R.id.sms);
        type(forget, R.id.yanzhengma, backend.smsCode("13800000001"));
        click(forget, R.id.login_out);
        pin("246810");
        pin("246810");
        assertTrue(forget.isFinishing());
        assertTrue(payPasswordIs("246810"));
    }

    @Test
    public void resetChecksPhoneCodeAndPins() {
        login("13800000001", "123456");
        ForgetPayActivity forget = open(ForgetPayActivity.class);
        // The SMS button and the submit button check the phone separately, each with its own empty
        // message, before the format and the code are checked.
        click(forget, R.id.sms);
        assertShows(forget, "电话不能为空");
        click(forget, R.id.login_out);
        assertShows(forget, "电话号不能为空");
        type(forget, R.id.forget_password, "12345");
        click(forget, R.id.login_out);
        assertShows(forget, "请输入正确的手机号");
        type(forget, R.id.forget_password, "13800000001");
        click(forget, R.id.login_out);
        assertShows(forget, "验证码不能未空");
        // A wrong code passes the local checks, so the PIN dialogs appear; mismatched PINs are
        // refused before anything is sent.
        type(forget, R.id.yanzhengma, "000000");
        click(forget, R.id.login_out);
        pin("246810");
        pin("246811");
        assertShows(forget, "两次密码不一致");
        // Matching PINs with the wrong code reach the server, which refuses; the pay password
        // stays 666666.
        click(forget, R.id.login_out);
        pin("246810");
        pin("246810");
        assertShows(forget, "设置失败");
        assertTrue(payPasswordIs("666666"));
    }
}
