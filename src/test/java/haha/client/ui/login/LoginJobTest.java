package haha.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import haha.client.JobTest;
import haha.client.R;
import haha.client.bean.LoginOkBean;
import haha.client.model.account.AccountManager;
import haha.client.ui.home.MainActivity;
import haha.client.ui.me.AboutUser;
import haha.client.ui.me.SportActivity;

public class LoginJobTest extends JobTest {
    /**
     * JobTest's check, then the snackbar is let time out: Android's SnackbarManager holds a queued
     * snackbar only weakly, so one shown while another is up can be collected and never appear.
     */
    protected static void assertShows(Activity activity, String text) {
        JobTest.assertShows(activity, text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private <T extends Activity> T openFrom(Activity screen, int id, Class<T> next) {
        click(screen, id);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return open(next, intent);
    }

    private LoginPhoneActivity openPhoneLogin() {
        return openFrom(open(LoginActivity.class), R.id.login_phone, LoginPhoneActivity.class);
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static View page(MainActivity main, int item) {
        click(main, item);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_page);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void everyGatedEntryOpensTheLoginScreen() {
        MainActivity main = open(MainActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.image).performClick();
        assertStarted(main, LoginActivity.class);
        View me = page(main, R.id.item4);
        for (int id : new int[]{R.id.login, R.id.user_head, R.id.set, R.id.all, R.id.pay, R.id.begin, R.id.comment, R.id.collect, R.id.bill}) {
            me.findViewById(id).performClick();
            assertStarted(main, LoginActivity.class);
        }
        View found = page(main, R.id.item3);
        found.findViewById(R.id.image_one).performClick();
        assertStarted(main, LoginActivity.class);
        found.findViewById(R.id.sport).performClick();
        SportActivity sport = open(SportActivity.class, shadowOf(main).getNextStartedActivity());
        click(sport, R.id.tv_right);
        assertStarted(sport, LoginActivity.class);
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        LoginPhoneActivity screen = openPhoneLogin();
        type(screen, R.id.login_account, "13800000001");
        type(screen, R.id.login_password, "123456");
        click(screen, R.id.login_into);

        AccountManager account = AccountManager.getInstance(screen);
        assertTrue(account.isLogin());
        assertEquals("小明", ((LoginOkBean) account.getCurrentUser()).getNickname());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusesBadInputAndAWrongPassword() {
        LoginPhoneActivity screen = openPhoneLogin();
        click(screen, R.id.login_into);
        assertShows(screen, "电话号码不能为空");
        type(screen, R.id.login_account, "12345");
        click(screen, R.id.login_into);
        assertShows(screen, "请输入正确的电话号码");
        type(screen, R.id.login_account, "13800000001");
        type(screen, R.id.login_password, "123");
        click(screen, R.id.login_into);
        assertShows(screen, "电话号码不能为空且密码不能少于6位");
        type(screen, R.id.login_password, "654321");
        click(screen, R.id.login_into);
        assertShows(screen, "登录失败,请重试");
        assertFalse(AccountManager.getInstance(screen).isLogin());
    }

    @Test
    public void registersWithAnSmsCode() {
        RegisterActivity screen = openFrom(open(LoginActivity.class), R.id.login_register, RegisterActivity.class);
        type(screen, R.id.register_account, "13900000009");
        click(screen, R.id.sms);
        clock.triggerActions();
        idle();
        assertShows(screen, "30秒后重发");
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        idle();
        assertShows(screen, "重新获取验证码");
        type(screen, R.id.register_password, backend.smsCode("13900000009"));
        type(screen, R.id.register_new_password, "qwerty");
        type(screen, R.id.register_password_again, "qwerty");
        click(screen, R.id.register_ok);

        assertTrue(screen.isFinishing());
        assertEquals("用户0009", login("13900000009", "qwerty").getNickname());
    }

    @Test
    public void registerChecksItsInputAndTheCode() {
        RegisterActivity screen = open(RegisterActivity.class);
        click(screen, R.id.sms);
        assertShows(screen, "电话不能为空");
        click(screen, R.id.register_ok);
        assertShows(screen, "电话号码不能为空");
        type(screen, R.id.register_account, "12345");
        click(screen, R.id.register_ok);
        assertShows(screen, "电话号码格式不正确");
        type(screen, R.id.register_account, "13900000009");
        click(screen, R.id.register_ok);
        assertShows(screen, "验证码不能为空");
        type(screen, R.id.register_password, "000000");
        click(screen, R.id.register_ok);
        assertShows(screen, "密码不能为空");
        type(screen, R.id.register_new_password, "qwerty");
        type(screen, R.id.register_password_again, "qwertz");
        click(screen, R.id.register_ok);
        assertShows(screen, "两次密码不一致");
        type(screen, R.id.register_password_again, "qwerty");
        click(screen, R.id.register_ok);
        assertShows(screen, "注册失败,请重试");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void resetsAForgottenPassword() {
        ForgetActivity screen = openFrom(openPhoneLogin(), R.id.login_forget, ForgetActivity.class);
        type(screen, R.id.forget_account, "13800000002");
        click(screen, R.id.sms);
        type(screen, R.id.forget_code, backend.smsCode("13800000002"));
        type(screen, R.id.forget_password, "newpass");
        type(screen, R.id.forget_password_again, "newpass");
        click(screen, R.id.forget_ok);

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("小红", login("13800000002", "newpass").getNickname());
    }

    @Test
    public void resetChecksItsInputAndTheCode() {
        ForgetActivity screen = open(ForgetActivity.class);
        click(screen, R.id.sms);
        assertShows(screen, "电话不能为空");
        click(screen, R.id.forget_ok);
        assertShows(screen, "电话号码不能为空");
        type(screen, R.id.forget_account, "12345");
        click(screen, R.id.forget_ok);
        assertShows(screen, "电话号码格式不正确");
        type(screen, R.id.forget_account, "13800000002");
        click(screen, R.id.forget_ok);
        assertShows(screen, "验证码不能为空");
        type(screen, R.id.forget_code, "000000");
        click(screen, R.id.forget_ok);
        assertShows(screen, "密码不能为空");
        type(screen, R.id.forget_password, "newpass");
        type(screen, R.id.forget_password_again, "newpasz");
        click(screen, R.id.forget_ok);
        assertShows(screen, "两次密码不一致");
        type(screen, R.id.forget_password_again, "newpass");
        click(screen, R.id.forget_ok);
        assertShows(screen, "操作失败,请重试");
        assertEquals("小红", login("13800000002", "abcdef").getNickname());
    }

    @Test
    @Config(shadows = SignIn.class, instrumentedPackages = "com.umeng.socialize")
    public void logsInWithWeChat() {
        SignIn.as("wechat-openid-3", "阿强");
        LoginActivity screen = open(LoginActivity.class);
        click(screen, R.id.weixin);

        LoginOkBean user = (LoginOkBean) AccountManager.getInstance(screen).getCurrentUser();
        assertEquals("阿强", user.getNickname());
        assertEquals(1000, user.getBalance());
        assertStarted(screen, MainActivity.class);
    }

    @Test
    public void aSignInThePlatformRefusesLeavesTheUserLoggedOut() {
        LoginActivity screen = open(LoginActivity.class);
        click(screen, R.id.qq);
        assertShows(screen, "授权失败");
        assertFalse(AccountManager.getInstance(screen).isLogin());
    }

    @Test
    public void readsTheUserAgreement() {
        AboutUser screen = openFrom(openPhoneLogin(), R.id.user, AboutUser.class);
        assertShows(screen, "用户协议");
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("useragreement.html"));
    }
}
