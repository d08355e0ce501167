/*
 * Runs the login entry screen. The phone-login and register labels open their own screens, and the
 * QQ, WeChat and Weibo icons start a two-step sign-in through the Umeng share SDK. authListener
 * receives the platform's authorisation and asks for the user's profile with infoListener.
 * infoListener maps the platform to a type string and passes uid, avatar url and nickname to the
 * presenter's loginOther. The presenter answers through loginOtherSucceed or loginOtherField. On
 * success the push registration id is sent and MainActivity replaces the whole task.
 */
package haha.client.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.google.common.base.Strings;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.ui.home.MainActivity;
import haha.client.util.SnackbarUtil;

import java.util.Map;

/**
 * 登录入口: phone login, registration, or sign-in with QQ / WeChat / Weibo.
 */
public class LoginActivity extends RootActivity<LoginPresenter> implements View.OnClickListener, LoginConstance.view {

    /**
     * Type strings passed to loginOther, one for each of the three platforms this screen offers.
     */
    private static final String WEIXIN = "wechat";
    private static final String WEIBO = "weibo";
    private static final String QQ = "qq";

    @BindView(R.id.login_phone)
    TextView login_phone;
    @BindView(R.id.login_register)
    TextView login_register;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.weibo)
    ImageView weibo;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    /**
     * Set in initEventAndData and used by onClick, authListener and onActivityResult, so the
     * clicks and results depend on initEventAndData having run first.
     */
    private UMShareAPI umShareAPI;

    @Override
    protected int getLayout() {
        return R.layout.activity_login_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        umShareAPI = UMShareAPI.get(this);
        login_phone.setOnClickListener(this);
        login_register.setOnClickListener(this);
        qq.setOnClickListener(this);
        weixin.setOnClickListener(this);
        weibo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_phone:
                startActivity(new Intent(this, LoginPhoneActivity.class));
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.qq:
                // Every platform icon starts authorisation with the same authListener. The
                // platform comes back in its callbacks, so the profile step knows which one to
                // ask.
                umShareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.weixin:
                umShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.weibo:
                umShareAPI.doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
                break;
            default:
                break;
        }
    }

    /**
     * First step: once the platform has authorised, asks it for the user's profile.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null data map ends the flow silently, with no message and no profile request.
            if (data != null) {
                // Passes on the same platform value, which infoListener later turns into the type
                // string.
                umShareAPI.getPlatformInfo(LoginActivity.this, platform, infoListener);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The authorisation step and the profile step show different failure texts, so the
            // user can tell which step failed.
            SnackbarUtil.show(view_main, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SnackbarUtil.show(view_main, "授权已取消");
        }
    };

    /**
     * Second step: signs in on the server with the platform's uid, avatar and nickname.
     */
    private UMAuthListener infoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data == null) {
                return;
            }
            // Chained choice: QQ gives "qq", SINA gives "weibo", and any other platform gives
            // "wechat". Only WEIXIN can reach that last case from this screen.
            String type = platform == SHARE_MEDIA.QQ ? QQ : platform == SHARE_MEDIA.SINA ? WEIBO : WEIXIN;
            // nullToEmpty turns a missing "uid", "iconurl" or "name" key into "", so loginOther
            // never receives null for these three values.
            mPresenter.loginOther(type, Strings.nullToEmpty(data.get("uid")), Strings.nullToEmpty(data.get("iconurl")), Strings.nullToEmpty(data.get("name")));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SnackbarUtil.show(view_main, "获取用户信息失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancel during the profile step shows the same text as a cancel during
            // authorisation.
            SnackbarUtil.show(view_main, "授权已取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform's reply arrives as an activity result. Forwarding it to umShareAPI lets the
        // SDK finish the step and call the listener.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK instance that UMShareAPI.get handed out in initEventAndData.
        UMShareAPI.get(this).release();
    }

    /**
     * The presenter has stored the account: sends the push id and starts MainActivity in a fresh
     * task, as LoginPhoneActivity does.
     */
    @Override
    public void loginOtherSucceed() {
        // Sends the JPush registration id through the presenter before leaving this screen.
        mPresenter.setInfo(JPushInterface.getRegistrationID(this));
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, this one included,
        // so Back from MainActivity cannot return to the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginOtherField(String str) {
        // Shows the presenter's failure text unchanged.
        SnackbarUtil.show(view_main, str);
    }

    /**
     * None of the contract callbacks from here to the end of the class do anything on this screen.
     */
    @Override
    public void registerSucceed(String str) {

    }

    @Override
    public void registerField(String str) {

    }

    @Override
    public void loginSucceed(String str) {

    }

    @Override
    public void loginField(String str) {

    }

    @Override
    public void forgetSucceed(String str) {

    }

    @Override
    public void forgetField(String str) {

    }

    @Override
    public void bindSucceed(String str) {

    }

    @Override
    public void bindField(String str) {

    }
}
