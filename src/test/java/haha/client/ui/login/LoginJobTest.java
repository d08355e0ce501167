package haha.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import haha.client.JobTest;
import haha.client.R;
import haha.client.bean.LoginOkBean;
import haha.client.model.account.AccountManager;
import haha.client.ui.home.MainActivity;

public class LoginJobTest extends JobTest {
    private LoginPhoneActivity openPhoneLogin() {
        LoginActivity hub = open(LoginActivity.class);
        click(hub, R.id.login_phone);
        return open(LoginPhoneActivity.class, shadowOf(hub).getNextStartedActivity());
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
}
