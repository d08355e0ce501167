/*
 * Screen for phone-and-password sign-in. Clicks go through onClick to the presenter, which
 * validates the input and calls back loginSucceed or loginField. On success the push registration
 * id is sent with setInfo, and the task is replaced by MainActivity. The activity registers with
 * RxBus in initListener and unregisters in onDestroy, so between the two getAccount can prefill
 * the form from a RegisterSucceed event.
 */
package haha.client.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.rxbus.RegisterSucceed;
import haha.client.ui.home.MainActivity;
import haha.client.ui.me.AboutUser;
import haha.client.util.AddAndSubEditText;
import haha.client.util.SnackbarUtil;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class LoginPhoneActivity extends RootActivity<LoginPresenter> implements View.OnClickListener, LoginConstance.view {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.login_account)
    EditText login_account;
    @BindView(R.id.login_password)
    AddAndSubEditText login_password;
    @BindView(R.id.login_into)
    TextView login_into;
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.login_forget)
    TextView login_forget;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    /**
     * Starts false, so the first tap on the right-hand drawable reveals the text.
     */
    private boolean PasswordVisible = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(toolbar, tv_toolbar, "手机号登录");
        initListener();
    }

    private void initListener() {
        // Must stay paired with the unRegister call in onDestroy, so this activity stops receiving
        // events once it is destroyed.
        RxBus.Companion.get().register(this);
        login_forget.setOnClickListener(this);
        login_account.setOnClickListener(this);
        login_password.setOnClickListener(this);
        user.setOnClickListener(this);
        login_into.setOnClickListener(this);
        // Tapping the right-hand drawable toggles the field. With PasswordVisible false it
        // switches to HideReturnsTransformationMethod and sets the flag; otherwise it masks again
        // with PasswordTransformationMethod and clears the flag.
        login_password.setOnDrawableRightListener(new AddAndSubEditText.OnDrawableRightListener() {
            @Override
            public void onDrawableRightClick(View view) {
                if(PasswordVisible==false){
                    login_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    PasswordVisible=true;
                }else{
                    login_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    PasswordVisible=false;
                }
            }
        });
    }

    /**
     * RxBus calls this for each posted RegisterSucceed while the activity is registered; it copies
     * the phone and password into the form so the user can sign in at once.
     */
    @Subscribe
    public void getAccount(RegisterSucceed registerSucceed) {
        login_account.setText(registerSucceed.phone);
        login_password.setText(registerSucceed.password);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void registerSucceed(String str) {

    }

    @Override
    public void registerField(String str) {

    }

    /**
     * The presenter has already stored the account before this runs. Here the push registration id
     * is sent with setInfo, then CLEAR_TASK with NEW_TASK leaves MainActivity alone in a fresh
     * task, and finish ends this screen.
     */
    @Override
    public void loginSucceed(String string) {
        String id = JPushInterface.getRegistrationID(this);
        mPresenter.setInfo(id);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Shows both validation messages and network failure messages from the presenter in a snackbar
     * over view_main.
     */
    @Override
    public void loginField(String str) {
        SnackbarUtil.show(view_main, str);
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

    @Override
    public void loginOtherSucceed() {

    }

    /**
     * Also receives setInfo failures, which the presenter reports through this method.
     */
    @Override
    public void loginOtherField(String str) {
        SnackbarUtil.show(view_main, str);
    }

    @Override
    public void onClick(View v) {
        // Only these three ids act; clicks on login_account and login_password reach here but
        // match no case.
        switch (v.getId()) {
            case R.id.login_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.login_into:
                login();
                break;
            case R.id.user:
                startActivity(new Intent(this, AboutUser.class));
                break;
        }
    }

    /**
     * Passes the raw text; emptiness, phone format and password length are all checked in
     * LoginPresenter.login.
     */
    private void login() {
        mPresenter.login(login_account.getText().toString(), login_password.getText().toString());
    }
}
