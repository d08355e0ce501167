/*
 * Stores the logged-in account as JSON under one key of a private preference file. isLogin only
 * checks that the key exists, getCurrentUser parses it, storeAccount overwrites it and loginOut
 * removes it. getInstance makes a new object per call, and all of them share that file.
 */
package haha.client.model.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import haha.client.bean.LoginOkBean;

/**
 * Keeps the logged-in account in SharedPreferences, so that it survives a restart.
 */
public class AccountManager {
    private static final String PREFS = "account";
    private static final String KEY = "current_user";
    private final SharedPreferences preferences;

    private AccountManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static AccountManager getInstance(Context context) {
        return new AccountManager(context);
    }

    public boolean isLogin() {
        return preferences.contains(KEY);
    }

    /**
     * The stored account as a LoginOkBean, or null when logged out.
     */
    public BaseAccount getCurrentUser() {
        String json = preferences.getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, LoginOkBean.class);
    }

    public void storeAccount(BaseAccount account) {
        // commit writes before returning, so a following isLogin or getCurrentUser sees the new
        // account.
        preferences.edit().putString(KEY, account.toJson()).commit();
    }

    public void loginOut() {
        preferences.edit().remove(KEY).commit();
    }
}
