/*
 * Runs the password-reset screen over LoginPresenter. initInject has the activity component inject
 * this activity, and initEventAndData wires the sms button to getSms and the ok button to forget.
 * getSms asks for a code and runs a countdown that keeps the button disabled; forget checks the
 * form locally and only then calls the presenter.
 */
package haha.client.ui.login;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.util.SnackbarUtil;
import haha.client.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码: resets the login password with an sms code sent to the phone.
 */
public class ForgetActivity extends RootActivity<LoginPresenter> implements LoginConstance.view {

    /**
     * ForgetActivity_ViewBinding assigns these fields from the layout, and its unbind sets them
     * back to null.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.forget_account)
    EditText forget_account;
    @BindView(R.id.forget_code)
    EditText forget_code;
    @BindView(R.id.sms)
    TextView sms;
    @BindView(R.id.forget_password)
    EditText forget_password;
    @BindView(R.id.forget_password_again)
    EditText forget_password_again;
    @BindView(R.id.forget_ok)
    TextView forget_ok;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    /**
     * The running sms countdown, stopped in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected int getLayout() {
        return R.layout.activity_login_forget;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, tv_toolbar, "忘记密码");
        sms.setOnClickListener(v -> getSms());
        forget_ok.setOnClickListener(v -> forget());
    }

    /**
     * Asks for a code and counts 30 seconds down on the button before it can be asked again.
     */
    private void getSms() {
        String phone = forget_account.getText().toString();
        // Only emptiness is checked here; the phone format is checked in forget.
        if (Strings.isNullOrEmpty(phone)) {
            SnackbarUtil.show(view_main, "电话不能为空");
            return;
        }
        mPresenter.sms(phone);
        // The button is disabled as soon as the request is sent, without waiting for its result.
        sms.setEnabled(false);
        sms.setTextColor(ContextCompat.getColor(this, R.color.home_back));
        // interval starts at 0 and take(31) stops after 31 ticks, so map yields 30, 29 … 0 and the
        // label counts down over about 30 seconds before completion re-enables the button;
        // interval ticks off the main thread, hence observeOn.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(31).map(aLong -> 30 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> sms.setText(aLong + "秒后重发"), throwable -> {
                }, () -> {
                    sms.setEnabled(true);
                    sms.setText("重新获取验证码");
                });
    }

    /**
     * Same checks and messages as RegisterActivity, in the same order.
     */
    private void forget() {
        String phone = forget_account.getText().toString();
        String code = forget_code.getText().toString();
        String password = forget_password.getText().toString();
        // Checks run in order and only the first failure is shown, e.g. a valid phone with an
        // empty code gives 验证码不能为空 even if the passwords differ.
        if (Strings.isNullOrEmpty(phone)) {
            forgetField("电话号码不能为空");
        } else if (!LoginPresenter.isHKPhoneLegal(phone) && !LoginPresenter.isChinaPhoneLegal(phone)) {
            forgetField("电话号码格式不正确");
        } else if (Strings.isNullOrEmpty(code)) {
            forgetField("验证码不能为空");
        } else if (Strings.isNullOrEmpty(password) || Strings.isNullOrEmpty(forget_password_again.getText().toString())) {
            forgetField("密码不能为空");
        } else if (!password.equals(forget_password_again.getText().toString())) {
            forgetField("两次密码不一致");
        } else {
            // Arguments go as phone, password, code, in that order.
            mPresenter.forget(phone, password, code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is null when no code was requested; disposing stops the countdown so its
        // callbacks no longer touch sms after the activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void forgetSucceed(String str) {
        ToastUtil.shortShow(str);
        finish();
    }

    @Override
    public void forgetField(String str) {
        // The local checks in forget also report through this method, so their messages appear the
        // same way.
        SnackbarUtil.show(view_main, str);
    }

    /**
     * The remaining LoginConstance.view callbacks do nothing on this screen.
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
    public void bindSucceed(String str) {

    }

    @Override
    public void bindField(String str) {

    }

    @Override
    public void loginOtherSucceed() {

    }

    @Override
    public void loginOtherField(String str) {

    }
}
