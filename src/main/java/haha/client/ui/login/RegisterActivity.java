/*
 * Collects a phone number, an SMS code and a password typed twice, checks them locally, and hands
 * them to LoginPresenter for sign-up. The sms button asks the presenter to send a code and then
 * runs a 30-second countdown on an RxJava interval. The countdown's Disposable is kept in a field
 * so onDestroy can stop it. The presenter answers through the LoginConstance.view callbacks. On
 * registerSucceed the account and password are posted on RxBus and the screen closes.
 */
package haha.client.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.rxbus.RegisterSucceed;
import haha.client.util.AddAndSubEditText;
import haha.client.util.SnackbarUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import work.wanghao.rxbus2.RxBus;

public class RegisterActivity extends RootActivity<LoginPresenter> implements View.OnClickListener, LoginConstance.view {
    /**
     * Subscription of the latest SMS countdown. It is set in onSubscribe and disposed in
     * onDestroy, so no tick touches views after the activity is gone.
     */
    private Disposable disposable;
    @BindView(R.id.register_password_again)
    EditText register_password_again;
    @BindView(R.id.register_password)
    EditText register_password;
    @BindView(R.id.register_account)
    EditText register_account;
    @BindView(R.id.register_new_password)
    AddAndSubEditText register_new_password;
    @BindView(R.id.register_ok)
    TextView register_ok;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sms)
    TextView sms;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    /**
     * Tracks whether register_new_password currently shows plain text; it is flipped on each tap
     * of the field's right drawable.
     */
    private boolean PasswordVisible = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before setToolBar and initListener, because toolbar, sms and the other bound views
        // are read there and must already be non-null.
        super.onCreate(savedInstanceState);
        setToolBar(toolbar, tv_toolbar, "注册账号");
        initListener();
    }

    private void initListener() {
        // Wires the sms lambda listener; register_ok instead goes through this activity's onClick.
        getSms();
        register_ok.setOnClickListener(this);
        //显示及影藏密码
        register_new_password.setOnDrawableRightListener(v -> {
            // Hidden switches to the plain-text transformation and shown switches back to masked
            // dots, so each tap alternates between the two.
            if (!PasswordVisible) {
                register_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                PasswordVisible = true;
            } else {
                register_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                PasswordVisible = false;
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login_register;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
    }


    @Override
    protected void initInject() {
        // mPresenter is called from the sms and register paths, so it must be set here before any
        // click arrives.
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        // Only register_ok is routed here; sms has its own listener.
        switch (v.getId()) {
            case R.id.register_ok:
                register();
                break;
            default:
                break;
        }
    }

    private void getSms() {
        sms.setOnClickListener(v -> {
            // An empty phone stops here with a snackbar, and no request or countdown starts.
            if (Strings.isNullOrEmpty(register_account.getText().toString()))
                SnackbarUtil.show(view_main, "电话不能为空");
            else {
                mPresenter.sms(register_account.getText().toString());
                // Emits ticks 0 to 30, one per second, each mapped to 30 minus n, so the label
                // reads 30, 29, … 0 over about 31 seconds and then completes. The button is
                // disabled at subscription, and ticks move to the main thread before touching
                // views.
                Observable.interval(0, 1, TimeUnit.SECONDS).take(31).map(aLong -> 30 - aLong).doOnSubscribe(disposable -> sms.setEnabled(false)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle for onDestroy; the doOnSubscribe lambda parameter
                        // shares the name but only shadows this field.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        sms.setText(aLong + "秒后重发");
                        sms.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.home_back));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the 0 tick and re-enables the button so a new code can be
                        // requested.
                        sms.setEnabled(true);
                        sms.setText("重新获取验证码");
                        sms.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.home_back));
                    }
                });
            }
        });
    }

    private void register() {
        // Checks run in a fixed order and only the first failure is reported. The order is: phone
        // empty, phone neither Hong Kong nor mainland format, register_password empty, either
        // new-password field empty, then the two passwords differing.
        if (!Strings.isNullOrEmpty(register_account.getText().toString())) {
            if (!LoginPresenter.isHKPhoneLegal(register_account.getText().toString()) && !LoginPresenter.isChinaPhoneLegal(register_account.getText().toString())) {
                registerField("电话号码格式不正确");
            } else if (!Strings.isNullOrEmpty(register_password.getText().toString())) {
                if (!Strings.isNullOrEmpty(register_new_password.getText().toString()) && !Strings.isNullOrEmpty(register_password_again.getText().toString())) {
                    if (register_new_password.getText().toString().equals(register_password_again.getText().toString())) {
                        // The presenter gets the account, then the new password, then
                        // register_password as the third argument.
                        mPresenter.register(register_account.getText().toString(), register_new_password.getText().toString(), register_password.getText().toString());
                    } else {
                        registerField("两次密码不一致");
                    }
                } else {
                    registerField("密码不能为空");
                }
            } else {
                registerField("验证码不能为空");
            }
        } else {
            registerField("电话号码不能为空");
        }
    }

    @Override
    public void registerField(String message) {
        // Also receives the local validation messages from register, so local and presenter
        // failures show the same way.
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void registerSucceed(String message) {
        // Reads the account and password from the fields before finish, so subscribers get exactly
        // what was submitted.
        RxBus.Companion.get().post(new RegisterSucceed(register_account.getText().toString(), register_new_password.getText().toString()));
        finish();
    }

    @Override
    public void loginSucceed(String message) {
        SnackbarUtil.show(view_main, message);
    }

    /**
     * These login, forget, bind and other-login callbacks of the shared view contract do nothing
     * on this screen.
     */
    @Override
    public void loginField(String message) {

    }

    @Override
    public void forgetSucceed(String message) {

    }

    @Override
    public void forgetField(String message) {

    }

    @Override
    public void bindSucceed(String message) {

    }

    @Override
    public void bindField(String message) {

    }

    @Override
    public void loginOtherSucceed() {

    }

    @Override
    public void loginOtherField(String message) {

    }
}
