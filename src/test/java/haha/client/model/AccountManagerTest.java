package haha.client.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import haha.client.bean.LoginOkBean;
import haha.client.model.account.AccountManager;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    @Test
    public void keepsTheLoginUntilLoginOut() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AccountManager.getInstance(context).isLogin());
        LoginOkBean user = new LoginOkBean();
        user.setToken("t-1");
        user.setNickname("小明");
        user.setBalance(1250);
        AccountManager.getInstance(context).storeAccount(user);

        AccountManager again = AccountManager.getInstance(context);
        assertTrue(again.isLogin());
        LoginOkBean stored = (LoginOkBean) again.getCurrentUser();
        assertEquals("t-1", stored.getToken());
        assertEquals("小明", stored.getNickname());
        assertEquals(1250, stored.getBalance());

        again.loginOut();
        assertFalse(AccountManager.getInstance(context).isLogin());
        assertNull(AccountManager.getInstance(context).getCurrentUser());
    }
}
