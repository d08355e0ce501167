/*
 * Drives the account and profile screens end to end under Robolectric against the test backend.
 * Most tests log in, either by phone and password or through WeChat via LoginOther, and then walk
 * from screen to screen. Each step clicks a view or a dialog button, calls idle(), and reads back
 * what Robolectric's shadows recorded: the next started intent, the latest dialog or the latest
 * toast. Results are checked twice, once on the screen and once against the user the server now
 * returns from getUserInfo. Tests that need a third-party login declare SignIn as a shadow of
 * UMShareAPI, so the platform answers at once with the profile that SignIn.as set.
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
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.app.App;
import haha.client.bean.LoginOkBean;
import haha.client.model.account.AccountManager;
import haha.client.model.http.api.LoginApi;
import haha.client.ui.home.MainActivity;
import haha.client.ui.login.BindActivity;
import haha.client.ui.login.SignIn;
import haha.client.util.ACache;

public class AccountJobTest extends JobTest {
    /**
     * The login API taken from the app component. Tests call it directly and block with
     * blockingFirst, so server state is set up before any screen opens.
     */
    private static LoginApi loginApi() {
        return App.getAppComponent().LoginRetrofit().loginApi;
    }

    /** 阿强 signs in with WeChat: no phone, no password. */
    private void loginWeChat() {
        // LoginOther is given an empty third argument, so the account it makes has no phone.
        // storeAccount keeps the answer as the current account, and later screens act for this
        // WeChat user, who has neither a phone nor a password.
        AccountManager.getInstance(App.getInstance()).storeAccount(loginApi().LoginOther("wechat", "wechat-openid-3", "", "阿强").blockingFirst());
    }

    /** The user as the server now holds it. */
    private LoginOkBean server() {
        // Reads the user back from the server instead of from a screen, so an assertion proves
        // that a change actually reached the backend.
        return App.getAppComponent().MeRetrofitHelper().meApi.getUserInfo().blockingFirst();
    }

    private <T extends Activity> T openFrom(Activity screen, int id, Class<T> next) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen can be read only once. If the click started nothing, intent is null and the next
        // line fails the test.
        click(screen, id);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // Opens the new screen with the very intent the old one built, so any extras it put there
        // arrive.
        return open(next, intent);
    }

    private AccountActivity openAccount() {
        // The account screen is reached through the settings screen's R.id.account row, the way a
        // user gets there.
        return openFrom(open(SetActivity.class), R.id.account, AccountActivity.class);
    }

    private MeFragment openMeTab() {
        // Tapping item4 switches the pager to its fourth page, index 3. The cast below relies on
        // that page being a MeFragment whose view already exists, since the tests read
        // me.getView().
        MainActivity main = open(MainActivity.class);
        click(main, R.id.item4);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_page);
        return (MeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
    }

    private static String text(Activity screen, int id) {
        // Searches from the decor view, so views inside fragments and included layouts are found
        // as well.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Fills R.id.input in the most recent dialog and presses its save button. The nickname and
     * signature rows both open such a dialog.
     */
    private static void typeInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.input)).setText(text);
        dialog.findViewById(R.id.save).performClick();
        idle();
    }

    /**
     * Presses one row of the latest bottom sheet. The ids are the layout's own. In the head sheet,
     * R.id.set_password is the row that leads to an ACTION_GET_CONTENT request (see
     * changesMyAvatarThroughThePhotoPicker).
     */
    private static void pickInSheet(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void bindsAPhoneNumber() {
        loginWeChat();
        // For this account, which has no phone, the phone row leads to BindActivity.
        BindActivity screen = openFrom(openAccount(), R.id.root_phone, BindActivity.class);
        type(screen, R.id.bind_account, "13900000003");
        // The SMS button is pressed before backend.smsCode is read. setsAFirstLoginPassword uses
        // the same order with loginApi().sms, so a code has been issued for the number before the
        // test asks for it.
        click(screen, R.id.sms);
        type(screen, R.id.bind_password, backend.smsCode("13900000003"));
        click(screen, R.id.bind_ok);

        // A successful bind starts MainActivity, and the server then reports the bound mobile.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000003", server().getMobile());
    }

    @Test
    public void bindPhoneChecksItsInputAndTheCode() {
        loginWeChat();
        BindActivity screen = open(BindActivity.class);
        // Each click shows exactly one message, so the checks run in a fixed order. The SMS button
        // checks only for an empty phone. Bind checks, in turn, an empty phone, a malformed one
        // ("12345"), an empty code, and finally the code itself on the server.
        click(screen, R.id.sms);
        assertShows(screen, "电话不能为空");
        click(screen, R.id.bind_ok);
        assertShows(screen, "电话号不能为空");
        type(screen, R.id.bind_account, "12345");
        click(screen, R.id.bind_ok);
        assertShows(screen, "电话号格式错误");
        type(screen, R.id.bind_account, "13900000003");
        click(screen, R.id.bind_ok);
        assertShows(screen, "验证码不能为空");
        type(screen, R.id.bind_password, "000000");
        click(screen, R.id.bind_ok);
        // The server refuses the wrong code "000000", and the mobile stays the empty string, which
        // is what an unbound account reports.
        assertShows(screen, "绑定失败");
        assertEquals("", server().getMobile());
    }

    @Test
    public void showsTheAccountBindings() {
        // The seeded 13800000001 account has a phone, a password (its row reads "修改") and a QQ
        // binding, but no Weibo (sina) or WeChat binding. Unbound rows read "未绑定".
        login("13800000001", "123456");
        AccountActivity screen = openAccount();
        assertEquals("13800000001", text(screen, R.id.bind_phone));
        assertEquals("修改", text(screen, R.id.bind_password));
        assertEquals("小明的QQ", text(screen, R.id.bind_qq));
        assertEquals("未绑定", text(screen, R.id.bind_sina));
        assertEquals("未绑定", text(screen, R.id.bind_wechat));
    }

    /**
     * The instrumentedPackages setting makes Robolectric instrument the Umeng classes. Without it
     * the SignIn shadow cannot take the place of UMShareAPI's methods.
     */
    @Test
    @Config(shadows = SignIn.class, instrumentedPackages = "com.umeng.socialize")
    public void bindsAQQAccount() {
        login("13800000002", "abcdef");
        // This must run before the click, because the shadowed calls copy the static profile at
        // the moment they are made.
        SignIn.as("qq-openid-2", "小红的QQ");
        AccountActivity screen = openAccount();
        click(screen, R.id.root_qq);

        // Both the label and the server show the platform's "name" field as the QQ nickname.
        assertEquals("小红的QQ", text(screen, R.id.bind_qq));
        assertEquals("小红的QQ", server().getQq().getNickname());
    }

    @Test
    @Config(shadows = SignIn.class, instrumentedPackages = "com.umeng.socialize")
    public void anAccountBoundToAnotherUserIsRefused() {
        login("13800000002", "abcdef");
        // qq-openid-1 is the QQ account already shown as bound to 13800000001 in
        // showsTheAccountBindings. Binding it a second time, to 13800000002, is refused and the
        // row stays unbound.
        SignIn.as("qq-openid-1", "小明的QQ");
        AccountActivity screen = openAccount();
        click(screen, R.id.root_qq);

        assertShows(screen, "绑定失败");
        assertEquals("未绑定", text(screen, R.id.bind_qq));
    }

    @Test
    public void aSignInThePlatformRefusesBindsNothing() {
        login("13800000002", "abcdef");
        AccountActivity screen = openAccount();
        // This test declares no SignIn shadow. The platform login fails, the screen shows the
        // failure text in a toast, and WeChat stays unbound.
        click(screen, R.id.root_wechat);

        assertEquals("失败：此处没有第三方登录服务", ShadowToast.getTextOfLatestToast());
        assertEquals("未绑定", text(screen, R.id.bind_wechat));
    }

    @Test
    public void changesTheLoginPassword() {
        login("13800000001", "123456");
        SetPasswordActivity screen = openFrom(openAccount(), R.id.login_password, SetPasswordActivity.class);
        type(screen, R.id.old_password, "123456");
        type(screen, R.id.new_password, "654321");
        type(screen, R.id.new_paaword_again, "654321");
        click(screen, R.id.ok);

        // Success is checked three ways: the toast, the screen finishing, and a fresh login with
        // the new password that returns the same nickname.
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("小明", login("13800000001", "654321").getNickname());
    }

    @Test
    public void thePasswordScreensCheckTheirInput() {
        login("13800000001", "123456");
        SetPasswordActivity change = open(SetPasswordActivity.class);
        // The change screen checks old, new and repeat in that order. Once all three are filled,
        // the server refuses the wrong old password ("000000" where the real one is "123456"). The
        // refusal comes as a toast, and the screen stays open.
        click(change, R.id.ok);
        assertShows(change, "旧密码不能为空");
        type(change, R.id.old_password, "000000");
        click(change, R.id.ok);
        assertShows(change, "新密码不能为空");
        type(change, R.id.new_password, "654321");
        click(change, R.id.ok);
        assertShows(change, "两次密码不一致");
        type(change, R.id.new_paaword_again, "654321");
        click(change, R.id.ok);
        assertEquals("申请失败", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        // SetBindActivity, the first-password screen, has no old-password field, so its first
        // check is the new password. The values "654321" and "654322" pass the empty check and
        // then fail the match check.
        SetBindActivity first = open(SetBindActivity.class);
        click(first, R.id.ok);
        assertShows(first, "新密码不能为空");
        type(first, R.id.new_password, "654321");
        type(first, R.id.new_paaword_again, "654322");
        click(first, R.id.ok);
        assertShows(first, "两次密码不一致");
    }

    @Test
    public void setsAFirstLoginPassword() {
        loginWeChat();
        // The phone is bound through the API rather than a screen, because the first-password
        // screen is only reached once a phone is bound (see aFirstPasswordNeedsABoundPhone).
        loginApi().sms("13900000003").blockingFirst();
        loginApi().bindPhone("13900000003", backend.smsCode("13900000003")).blockingFirst();
        // For this account, which has no password, the same login_password row that opens
        // SetPasswordActivity in changesTheLoginPassword opens SetBindActivity instead.
        SetBindActivity screen = openFrom(openAccount(), R.id.login_password, SetBindActivity.class);
        type(screen, R.id.new_password, "qiang1");
        type(screen, R.id.new_paaword_again, "qiang1");
        click(screen, R.id.ok);

        assertTrue(screen.isFinishing());
        // The account created through WeChat can now log in with the bound phone and the new
        // password.
        assertEquals("阿强", login("13900000003", "qiang1").getNickname());
    }

    @Test
    public void aFirstPasswordNeedsABoundPhone() {
        loginWeChat();
        AccountActivity screen = openAccount();
        // Without a bound phone the row shows a prompt, and assertNull confirms that no activity
        // was queued.
        click(screen, R.id.login_password);
        assertShows(screen, "请先绑定手机号");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void editsMyProfile() {
        login("13800000001", "123456");
        MeFragment me = openMeTab();
        me.getView().findViewById(R.id.user_head).performClick();
        // The fragment starts the screen through its host activity, so the intent is read from
        // that activity's shadow.
        MyActivity screen = open(MyActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
        click(screen, R.id.nickname);
        typeInDialog("明明");
        click(screen, R.id.signature);
        typeInDialog("只打双打");
        // The gender sheet is opened and then cancelled. Saving therefore keeps the seeded gender
        // 1 and city "北京" while the nickname and signature change.
        click(screen, R.id.gender);
        pickInSheet(R.id.cancel);
        click(screen, R.id.ok);

        assertShows(screen, "设置成功");
        // After saving, the Me tab already shows the new name without any refresh.
        assertEquals("明明", text(me.getView(), R.id.name));
        LoginOkBean user = server();
        assertEquals("明明", user.getNickname());
        assertEquals("只打双打", user.getRemark());
        assertEquals(1, user.getGender());
        assertEquals("北京", user.getCity());
    }

    @Test
    public void changesMyAvatarThroughThePhotoPicker() throws Exception {
        login("13800000001", "123456");
        // CAMERA is granted up front, so tapping the head does not end in a permission request.
        // theProfileEditorsRefuseEmptyTextAndMissingPhotos covers the denied case.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        MyActivity screen = open(MyActivity.class);
        click(screen, R.id.head);
        pickInSheet(R.id.set_password);
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Writes a real 64×64 PNG into the cache directory, so the Uri returned as the picker's
        // result points to a file that can be decoded.
        File photo = new File(screen.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(screen, R.id.ok);
        // Polls at most 100 times with 50 ms sleeps, about five seconds in all, until the server
        // holds an avatar. idle() alone does not wait for work running on other threads.
        for (int i = 0; i < 100 && server().getAvatar().isEmpty(); i++) {
            Thread.sleep(50); // Glide decodes the photo on its own threads before the upload
            idle();
        }

        assertShows(screen, "设置成功");
        // The avatar is a URL under the backend's /files/ path, so the photo was uploaded rather
        // than its local path being stored.
        assertTrue(server().getAvatar().startsWith(backend.url() + "/files/"));
    }

    @Test
    public void theProfileEditorsRefuseEmptyTextAndMissingPhotos() {
        login("13800000001", "123456");
        MyActivity screen = open(MyActivity.class);
        click(screen, R.id.nickname);
        // Empty text is refused in both editors, and the nickname shown stays the seeded one.
        typeInDialog("");
        assertShows(screen, "昵称不能为空");
        click(screen, R.id.signature);
        typeInDialog("");
        assertShows(screen, "签名不能为空");
        assertEquals("小明", text(screen, R.id.input_nickname));

        click(screen, R.id.head);
        pickInSheet(R.id.cancel);
        // Robolectric does not answer permission requests by itself. The test reads the latest
        // request and passes a single denial back through onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertShows(screen, "权限不够");

        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        click(screen, R.id.head);
        pickInSheet(R.id.set_password);
        // A Uri to a file that was never written makes loading the photo fail, and the screen
        // reports it.
        File gone = new File(screen.getCacheDir(), "deleted.jpg");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        idle();
        assertShows(screen, "获取照片失败");
    }

    @Test
    public void choosesMyCity() {
        login("13800000001", "123456");
        MyActivity screen = open(MyActivity.class);
        CityActivity cities = openFrom(screen, R.id.address, CityActivity.class);
        RecyclerView list = (RecyclerView) cities.findViewById(R.id.contact_list);
        // Depends on the list's second child being "广州". Tapping its name finishes CityActivity
        // and fills in the city, and saving with R.id.ok then sends it to the server.
        assertEquals("广州", text(list.getChildAt(1), R.id.contact_name));
        list.getChildAt(1).findViewById(R.id.contact_name).performClick();
        idle();

        assertTrue(cities.isFinishing());
        assertEquals("广州", text(screen, R.id.input_city));
        click(screen, R.id.ok);
        assertEquals("广州", server().getCity());
    }

    @Test
    public void showsMySummaryOnTheMeTabAndRefreshesIt() {
        login("13800000001", "123456");
        MeFragment me = openMeTab();
        assertEquals("小明", text(me.getView(), R.id.name));
        // The seeded summary: the balance with two decimals and the "元" suffix, plus the three
        // counters.
        assertEquals("500.00元", text(me.getView(), R.id.balance));
        assertEquals("2", text(me.getView(), R.id.card_number));
        assertEquals("3", text(me.getView(), R.id.pay_number));
        assertEquals("3", text(me.getView(), R.id.begin_number));
        App.getAppComponent().BalanceRetrofitHelper().balanceApi.setInfo("", "明明", 0, "", "").blockingFirst(); // on another phone
        // The nickname was changed on the server after the tab was drawn, so only a fresh fetch by
        // onRefresh can show "明明".
        me.onRefresh();
        idle();
        assertEquals("明明", text(me.getView(), R.id.name));
    }

    @Test
    public void refreshingTheMeTabAsksToLogInFirst() {
        MeFragment me = openMeTab();
        // With no account logged in, refreshing shows a prompt to log in.
        me.onRefresh();
        idle();
        assertShows(me.getActivity(), "请先登陆");
    }

    @Test
    public void logsOut() {
        login("13800000001", "123456");
        // A city is cached first, so the test can check that logging out also removes this ACache
        // entry.
        ACache.get(App.getInstance()).put("city", "北京");
        MeFragment me = openMeTab();
        me.getView().findViewById(R.id.set).performClick();
        SetActivity screen = open(SetActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
        click(screen, R.id.login_out);

        assertFalse(AccountManager.getInstance(screen).isLogin());
        assertNull(ACache.get(screen).getAsString("city"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK and CLEAR_TASK together, so MainActivity starts on
        // a fresh task and the logged-in screens are dropped.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
