/*
 * Shows the account management screen and binds third-party accounts to the current user. Each
 * time the presenter reports user info through setSucceed, setData redraws the phone, password,
 * Weibo, QQ and WeChat rows from AccountManager's current user. Tapping a social row starts a
 * two-step UMShareAPI flow. doOauthVerify leads to authListener, which calls getPlatformInfo and
 * so reaches loginListener, which calls mPresenter.bindOtherAccount. The presenter then answers
 * through bindSucceed or bindField. The index field and the static data map carry the chosen
 * platform and its profile across these asynchronous callbacks.
 */
package haha.client.ui.me;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.AllTrainBean;
import haha.client.bean.CityBean;
import haha.client.bean.LoginOkBean;
import haha.client.model.account.AccountManager;
import haha.client.ui.login.BindActivity;
import haha.client.ui.me.constance.AllTrainOrderConstance;
import haha.client.ui.me.presenter.BindPresenter;
import haha.client.ui.me.rxbus.BindPhone;
import haha.client.util.SnackbarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import work.wanghao.rxbus2.RxBus;

/**
 * 账户管理（账户绑定，更改密码等操作）
 */

public class AccountActivity extends RootActivity<BindPresenter> implements View.OnClickListener, AllTrainOrderConstance.View {

    /**
     * Platform identifiers passed to bindOtherAccount. loginListener maps index 1 to WEIBO, 2 to
     * QQ and 3 to WEIXIN.
     */
    private static final String WEIXIN = "wechat"; //微信标识

    private static final String WEIBO = "weibo";  //微博标识

    private static final String QQ ="qq"; //qq标识

    /**
     * Keys read from the profile map that getPlatformInfo delivers to loginListener.
     */
    private static final String NAME = "name";

    private static final String ICONURL = "iconurl";

    private static final String UID = "uid";

    /**
     * Label for any unbound row. The password row's click handler also compares the phone label
     * against it to decide whether a phone is bound.
     */
    private static final String NO_BIND = "未绑定";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;

    @BindView(R.id.bind_phone)
    TextView bind_phone;

    @BindView(R.id.bind_password)
    TextView bind_password;

    @BindView(R.id.bind_sina)
    TextView bind_sina;

    @BindView(R.id.bind_qq)
    TextView bind_qq;

    @BindView(R.id.bind_wechat)
    TextView bind_wechat;

    @BindView(R.id.root_phone)
    RelativeLayout root_phone;

    @BindView(R.id.root_qq)
    RelativeLayout root_qq;

    @BindView(R.id.root_wechat)
    RelativeLayout root_wechat;

    @BindView(R.id.root_sina)
    RelativeLayout root_sina;

    @BindView(R.id.login_password)
    RelativeLayout login_password;

    @BindView(R.id.view_main)
    LinearLayout view_main;

    /**
     * Shown when an authorization starts and closed by the listeners on completion, error or
     * cancel.
     */
    private ProgressDialog dialog;

    private UMShareAPI umShareAPI;

    /**
     * Loaded in setData and written back to AccountManager in onDestroy.
     */
    private LoginOkBean loginOkBean;

    /**
     * Static, so every instance shares it. It is created in initListener, filled with profile data
     * by loginListener, read by bindSucceed for the nickname, and cleared in onDestroy.
     */
    public static Map<String,String> data; //授权成功后返回的数据

    /**
     * The map this instance placed in data, so onDestroy clears only its own.
     */
    private Map<String,String> ownData;

    private static final String KEY_INDEX = "index";

    /**
     * Selected platform: 0 means none, 1 Weibo, 2 QQ, 3 WeChat. It is set in onClick before
     * authorization starts and read later by loginListener and bindSucceed.
     */
    private int index =0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // onResume also runs after onCreate, so on first launch the request is sent twice.
        mPresenter.getUserInfo();
        initListener(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting again on resume refreshes the rows after returning from the bind or password
        // screens.
        mPresenter.getUserInfo();
    }

    private void init(){
        // Runs before initListener because the listeners use umShareAPI and dialog.
        setToolBar(toolbar,tv_toolbar,"账户管理");
        umShareAPI = UMShareAPI.get(mContext);
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍等...");
    }

    private void setData(){
        // The returned account is cast to LoginOkBean, so the stored current user must be of that
        // type.
        loginOkBean = (LoginOkBean) AccountManager.getInstance(this).getCurrentUser();
        // A missing or empty mobile counts as unbound.
        if (!Strings.isNullOrEmpty(loginOkBean.getMobile())){
            bind_phone.setText(loginOkBean.getMobile());
            bind_phone.setTextColor(ContextCompat.getColor(this, R.color.home_gray_two));
        }else {
            bind_phone.setText(NO_BIND);
            bind_phone.setTextColor(ContextCompat.getColor(this, R.color.home_yellow));
        }
        if (loginOkBean.isHas_password()){
            bind_password.setText("修改");
            bind_password.setTextColor(ContextCompat.getColor(this, R.color.home_yellow));
            // The click handler is replaced on every setData call, so the row always follows the
            // latest has_password value.
            login_password.setOnClickListener(v -> startActivity(new Intent(this, SetPasswordActivity.class)));
        }else {
            bind_password.setText(NO_BIND);
            bind_password.setTextColor(ContextCompat.getColor(this, R.color.home_yellow));
            login_password.setOnClickListener(v -> {
                // The phone label is read at click time, so it reflects the most recent setData or
                // bind result.
                if (NO_BIND.equals(bind_phone.getText().toString())){
                    SnackbarUtil.show(view_main,"请先绑定手机号");
                }else {
                    startActivity(new Intent(this, SetBindActivity.class));
                }
            });
        }
        // A platform counts as bound only if its object exists and has a non-empty nickname. For
        // example, a Weibo object with an empty nickname still shows NO_BIND.
        if (loginOkBean.getWeibo() != null && !Strings.isNullOrEmpty(loginOkBean.getWeibo().getNickname())){
            bind_sina.setText(loginOkBean.getWeibo().getNickname());
            bind_sina.setTextColor(ContextCompat.getColor(this, R.color.home_gray_two));
        }else {
            bind_sina.setText(NO_BIND);
            bind_sina.setTextColor(ContextCompat.getColor(this, R.color.home_yellow));
        }
        if (loginOkBean.getQq() != null && !Strings.isNullOrEmpty(loginOkBean.getQq().getNickname())){
            bind_qq.setText(loginOkBean.getQq().getNickname());
            bind_qq.setTextColor(ContextCompat.getColor(this, R.color.home_gray_two));
        }else {
            bind_qq.setText(NO_BIND);
            bind_qq.setTextColor(ContextCompat.getColor(this, R.color.home_yellow));
        }
        if (loginOkBean.getWechat() != null && !Strings.isNullOrEmpty(loginOkBean.getWechat().getNickname())){
            bind_wechat.setText(loginOkBean.getWechat().getNickname());
            bind_wechat.setTextColor(ContextCompat.getColor(this, R.color.home_gray_two));
        }else {
            bind_wechat.setText(NO_BIND);
            bind_wechat.setTextColor(ContextCompat.getColor(this, R.color.home_yellow));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared map keeps one session's profile data from reaching the next
        // instance, unless a newer instance has already replaced it.
        if (data == ownData) {
            data.clear();
        }
        UMShareAPI.get(this).release();
        // Saves the bean that setData last loaded back as the current account.
        AccountManager.getInstance(this).storeAccount(loginOkBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the SDK so the results of authorization screens reach the
        // registered listeners.
        umShareAPI.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the SDK keep its pending authorization state if the activity is recreated;
        // initListener reads it back through fetchAuthResultWithBundle.
        UMShareAPI.get(this).onSaveInstanceState(outState);
        outState.putInt(KEY_INDEX, index);
    }

    private void initListener(Bundle savedInstanceState){
        root_phone.setOnClickListener(this);
        root_qq.setOnClickListener(this);
        root_sina.setOnClickListener(this);
        root_wechat.setOnClickListener(this);
        // Created here, after the click listeners are set, and before any callback can write into
        // it.
        data = new HashMap<>();
        ownData = data;
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(KEY_INDEX, index);
        }
        // Handles only an authorization result restored from savedInstanceState. It shows a toast
        // and passes the result to authListener, which continues the bind flow.
        umShareAPI.fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                SocializeUtils.safeShowDialog(dialog);
            }
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Toast.makeText(getApplicationContext(), "onRestoreInstanceState Authorize succeed", Toast.LENGTH_SHORT).show();
                authListener.onComplete(platform, action, data);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "onRestoreInstanceState Authorize onError", Toast.LENGTH_SHORT).show();
                SocializeUtils.safeCloseDialog(dialog);
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(getApplicationContext(), "onRestoreInstanceState Authorize onCancel", Toast.LENGTH_SHORT).show();
                SocializeUtils.safeCloseDialog(dialog);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Phone binding opens a separate screen instead of using the OAuth flow.
            case R.id.root_phone:
                startActivity(new Intent(this, BindActivity.class));
                break;
            case R.id.root_sina:
                // index must be set before doOauthVerify, because loginListener and bindSucceed
                // use it to choose the platform identifier and the row to update.
                index = 1;
                umShareAPI.doOauthVerify(this,SHARE_MEDIA.SINA.toSnsPlatform().mPlatform,authListener);
                break;
            case R.id.root_qq:
                index = 2;
                umShareAPI.doOauthVerify(this,SHARE_MEDIA.QQ.toSnsPlatform().mPlatform,authListener);
                break;
            case R.id.root_wechat:
                index = 3;
                umShareAPI.doOauthVerify(this,SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform,authListener);
                break;
            default:
                break;
        }
    }


    /**
     * First step of the flow. A successful authorization triggers a profile fetch that reports to
     * loginListener.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // When data is null, no profile is requested and loginListener is never reached.
            if (data != null){
                umShareAPI.getPlatformInfo(AccountActivity.this, platform,loginListener);
            }else {
                SocializeUtils.safeCloseDialog(dialog);
                Toast.makeText(mContext,"失败",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext,"失败："+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext,"取消了",Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Second step of the flow. It receives the platform profile and sends the bind request for the
     * platform recorded in index.
     */
    UMAuthListener loginListener = new UMAuthListener() {
        @Override
        public void onStart( SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            // Merges into the shared map, so keys overwrite values from any earlier authorization
            // while they stay readable for bindSucceed.
            AccountActivity.data.putAll(data);
            // Null or empty values are sent as "". For example, with index 1 and a map holding uid
            // "123", name "Tom" and no iconurl, the call is bindOtherAccount(WEIBO, "123", "",
            // "Tom"). With index 0 no request is sent.
            if (index == 1){
                mPresenter.bindOtherAccount(WEIBO, Strings.isNullOrEmpty(data.get(UID)) ?"": data.get(UID),Strings.isNullOrEmpty(data.get(ICONURL)) ?"":data.get(ICONURL),Strings.isNullOrEmpty(data.get(NAME)) ?"":data.get(NAME));
            }
            if (index == 2){
                mPresenter.bindOtherAccount(QQ, Strings.isNullOrEmpty(data.get(UID)) ?"": data.get(UID),Strings.isNullOrEmpty(data.get(ICONURL)) ?"":data.get(ICONURL),Strings.isNullOrEmpty(data.get(NAME)) ?"":data.get(NAME));
            }
            if (index == 3){
                mPresenter.bindOtherAccount(WEIXIN, Strings.isNullOrEmpty(data.get(UID)) ?"": data.get(UID),Strings.isNullOrEmpty(data.get(ICONURL)) ?"":data.get(ICONURL),Strings.isNullOrEmpty(data.get(NAME)) ?"":data.get(NAME));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext,"失败："+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext,"取消了",Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The city, train and cancel callbacks have empty bodies here. Only the set and bind callbacks
     * change this screen.
     */
    @Override
    public void getCitySucceed(List<CityBean> cityBeen) {

    }

    @Override
    public void getCityField(String name) {

    }

    @Override
    public void getTrainSucceed(List<AllTrainBean> couponBean) {

    }

    @Override
    public void getTrainField(String message) {

    }

    @Override
    public void getTrainMoreSucceed(List<AllTrainBean> couponBean) {

    }

    @Override
    public void getTrainMoreField(String message) {

    }

    @Override
    public void cancelSucceed() {

    }

    @Override
    public void cancelField(String message) {

    }

    @Override
    public void setSucceed() {
        // Called after the user info request succeeds; redraws every row from the stored account.
        setData();
    }

    @Override
    public void setField(String message) {
        SnackbarUtil.show(view_main,message);
    }

    @Override
    public void bindSucceed() {
        // Shows the nickname from the shared profile map without reloading the account, so
        // loginOkBean keeps its earlier values until the next setData.
        if (index ==2){
            bind_qq.setText(Strings.isNullOrEmpty(data.get(NAME)) ? "" : data.get(NAME));
            bind_qq.setTextColor(ContextCompat.getColor(this, R.color.home_gray_two));
        }
        if (index ==1){
            bind_sina.setText(Strings.isNullOrEmpty(data.get(NAME)) ? "" : data.get(NAME));
            bind_sina.setTextColor(ContextCompat.getColor(this, R.color.home_gray_two));
        }
        if (index ==3){
            bind_wechat.setText(Strings.isNullOrEmpty(data.get(NAME)) ? "" : data.get(NAME));
            bind_wechat.setTextColor(ContextCompat.getColor(this, R.color.home_gray_two));
        }
        // Announces the binding over RxBus to any BindPhone subscribers.
        RxBus.Companion.get().post(new BindPhone("PHONE"));
}

    @Override
    public void bindField(String message) {
        // The server message is ignored and a fixed text is shown instead.
        SnackbarUtil.show(view_main,"绑定失败");
    }
}
