/*
 * Lets the user reset a payment password. The user enters a phone number and taps the sms button,
 * which asks the presenter to send a code and runs a 30-second countdown on that button. Tapping
 * submit checks the phone and code, then opens two PIN dialogs in turn. If both entries match, the
 * presenter's setPayPassword is called, and setSucceed closes the screen. The countdown Disposable
 * and the two password fields are shared state across these steps. Most BalanceConstance.View
 * callbacks do nothing here.
 */
package haha.client.ui.me;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.BallDetail;
import haha.client.bean.BallDetailBean;
import haha.client.bean.Charge;
import haha.client.bean.Join;
import haha.client.bean.LoginOkBean;
import haha.client.bean.OpenBean;
import haha.client.bean.SiteDetailBean;
import haha.client.bean.SprkeBean;
import haha.client.model.rx.Message;
import haha.client.ui.login.LoginPresenter;
import haha.client.ui.me.constance.BalanceConstance;
import haha.client.ui.me.presenter.BalancePresenter;
import haha.client.util.SecurityPasswordEditText;
import haha.client.util.ShowType;
import haha.client.util.SnackbarUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 忘记支付密码
 * forget_password  电话
 * login_out  提交
 * yanzhengma  验证码
 */

public class ForgetPayActivity extends RootActivity<BalancePresenter> implements BalanceConstance.View, View.OnClickListener {

    /**
     * Static, so one value is shared by every instance; it starts as ShowType.hideNumber and is
     * not read elsewhere in this class.
     */
    public static ShowType showType = ShowType.hideNumber;
    /**
     * These fields are package-private so ForgetPayActivity_ViewBinding, in the same package, can
     * assign them directly.
     */
    @BindView(R.id.view_main)
    LinearLayout view_main;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;

    @BindView(R.id.sms)
    TextView sms;//获取验证码
    @BindView(R.id.yanzhengma)
    EditText auth;//验证码
    @BindView(R.id.forget_password)
    EditText phone;//电话
    @BindView(R.id.login_out)
    TextView ok;//提交

    /**
     * Holds the running countdown so onDestroy can stop it; each new countdown overwrites it.
     */
    private Disposable disposable;
    private int counter = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setToolBar and getSms dereference the bound views, so they must run only after
        // super.onCreate has set those fields.
        super.onCreate(savedInstanceState);
        setToolBar(toolbar, tv_toolbar, "忘记支付密码");
        getSms();
        initListener();
    }

    /**
     * Only the submit button goes through onClick; the sms button gets its own lambda in getSms.
     */
    private void initListener() {
        ok.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_forget;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * The SMS request is sent and the countdown starts at once, without waiting for the server
     * reply; a failure is only reported through sendField while the countdown keeps running.
     */
    private void getSms() {
        sms.setOnClickListener((v) -> {
            if (Strings.isNullOrEmpty(phone.getText().toString())) {
                SnackbarUtil.show(view_main, "电话不能为空");
            } else {
                mPresenter.sendSms(phone.getText().toString());
                // interval emits 0, 1, 2, … with no initial delay; take(31) keeps 0..30 and map
                // turns them into 30 down to 0, so the label counts 30…0 over about 30 seconds and
                // then completes.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(31)
                        .map(counter -> (30 - counter))
                        .doOnSubscribe((d) -> {
                            // Disabling at subscribe time blocks a second tap from starting an
                            // overlapping countdown.
                            sms.setEnabled(false);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Saved so onDestroy can dispose the countdown.
                                disposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // interval emits off the main thread; the observeOn above is what
                                // makes these view updates legal.
                                sms.setText(aLong + "秒后重发");
                                sms.setTextColor(ContextCompat.getColor(ForgetPayActivity.this, R.color.home_back));
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // Runs after the 0 tick; this is the only place the button is
                                // re-enabled.
                                sms.setEnabled(true);
                                sms.setText("重新获取验证码");
                                sms.setTextColor(ContextCompat.getColor(ForgetPayActivity.this, R.color.home_back));
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so onNext and onComplete never touch views of a destroyed activity.
        if (disposable != null) disposable.dispose();
    }


    /**
     * The first dialog sets one_password and the second sets two_password; showPayDialogAgain
     * compares them.
     */
    private String one_password, two_password;

    @Override
    public void onClick(View v) {
        // Checks run in order: phone not empty, then a mainland or Hong Kong phone format, then
        // code not empty. The code is not checked by the server here; it is only sent later with
        // the new password.
        switch (v.getId()) {
            case R.id.login_out:
                if (Strings.isNullOrEmpty(phone.getText().toString())) {
                    SnackbarUtil.show(view_main, "电话号不能为空");
                } else if (LoginPresenter.isChinaPhoneLegal(phone.getText().toString()) || LoginPresenter.isHKPhoneLegal(phone.getText().toString())) {
                    if (Strings.isNullOrEmpty(auth.getText().toString())) {
                        SnackbarUtil.show(view_main, "验证码不能未空");
                    }else {
                        showPayDialog();
                    }
                } else {
                    SnackbarUtil.show(view_main, "请输入正确的手机号");
                }

                break;
        }
    }

    /**
     * A successful auth response leads into the same two-dialog flow as the submit button.
     */
    @Override
    public void authSucceed(String data) {
        showPayDialog();
    }

    /**
     * This callback and the other empty ones below exist only to satisfy BalanceConstance.View.
     */
    @Override
    public void OpenSucceed(OpenBean data) {

    }

    @Override
    public void OpenField(String message) {

    }

    @Override
    public void imageSucceed(String url) {

    }

    @Override
    public void imageField(String message) {

    }

    @Override
    public void setSucceed(String message) {
        SnackbarUtil.show(view_main, "设置成功");
        // finish() runs right after the snackbar, so the message may barely show before the screen
        // closes.
        finish();
    }

    @Override
    public void setField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void authField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void sendSucceed(String message) {
        SnackbarUtil.show(view_main, "已发送");
    }

    @Override
    public void sendField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void amendSucceed(String data) {

    }

    @Override
    public void WXZFBPay(Charge data) {

    }

    @Override
    public void YEPay(Message message) {

    }

    @Override
    public void amendField(String message) {

    }

    @Override
    public void BallSucceed(BallDetailBean data) {

    }

    @Override
    public void BallField(String message) {

    }

    @Override
    public void SpeakMoreSucceed(List<SprkeBean> data) {

    }

    @Override
    public void SpeakMoreField(String message) {

    }

    @Override
    public void SpeakSucceed(List<SprkeBean> data) {

    }

    @Override
    public void SpeakField(String message) {

    }

    @Override
    public void getSiteDetailSucceed(SiteDetailBean siteDetailBean) {

    }

    @Override
    public void getSiteDetailField(String msg) {

    }

    @Override
    public void CommentSucceed(String msg) {

    }

    @Override
    public void CommentField(String msg) {

    }

    @Override
    public void getInfo(LoginOkBean loginOkBean) {

    }

    @Override
    public void getBallDetailSucceed(BallDetail ballDetail) {

    }

    @Override
    public void getBallDetailField(String msg) {

    }

    @Override
    public void cancelSite(String msg) {

    }

    /**
     * The dialog must be shown before getWindow and setContentView. Clearing the two focus flags
     * lets the PIN field take keyboard focus, which AlertDialog otherwise blocks when it has no
     * input view of its own. setContentView replaces the whole window content, so the PIN field is
     * looked up through the window.
     */
    public void showPayDialog() {
        final android.app.AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        View view = getLayoutInflater().inflate(R.layout.activity_input_password_dialog, null);
        // Dismissing here ends the flow; no password is stored.
        view.findViewById(R.id.delete).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        TextView tv_num = (TextView) view.findViewById(R.id.tv_bind_title);
        window.setContentView(view);
        SecurityPasswordEditText editSecurityCode = (SecurityPasswordEditText) window.findViewById(R.id.security_linear);
        // Fires once the full PIN is entered. It stores the entry and replaces this dialog with
        // the confirmation dialog.
        editSecurityCode.setSecurityEditCompileListener(psdcode -> {
            one_password = psdcode;
            dialog.dismiss();
            showPayDialogAgain();
        });

    }

    /**
     * Same setup as showPayDialog, with a different title. Here the completion listener validates
     * the pair instead of opening another dialog.
     */
    public void showPayDialogAgain() {
        final android.app.AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        View view = getLayoutInflater().inflate(R.layout.activity_input_password_dialog, null);
        view.findViewById(R.id.delete).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        TextView tv_num = (TextView) view.findViewById(R.id.tv_bind_title);
        tv_num.setText("再次确认新支付密码");
        window.setContentView(view);
        SecurityPasswordEditText editSecurityCode = (SecurityPasswordEditText) window.findViewById(R.id.security_linear);
        editSecurityCode.setSecurityEditCompileListener(psdcode -> {
            two_password = psdcode;
            dialog.dismiss();
            // Empty entries or a mismatch only show a snackbar. The user must tap submit again to
            // restart both dialogs.
            if (Strings.isNullOrEmpty(one_password) || Strings.isNullOrEmpty(two_password) || !one_password.equals(two_password)) {
                SnackbarUtil.show(view_main, "两次密码不一致");
            } else {
                // Argument order is new password, then phone, then SMS code; the result comes back
                // through setSucceed or setField.
                mPresenter.setPayPassword(one_password, phone.getText().toString(), auth.getText().toString());
            }

        });

    }

    /**
     * These callbacks are also empty; they belong to the shared view interface.
     */
    @Override
    public void YuQiuWXZFBPay(Charge data) {

    }

    @Override
    public void YuQiuYEPay(Message message) {

    }

    @Override
    public void getYueQiuDingDan(Join message){

    }
}
