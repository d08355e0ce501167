/*
 * Screen for attaching a phone number to the account: the user requests an SMS code, enters it,
 * and submits both to LoginPresenter. bindPhone checks the number locally before calling the
 * presenter, which answers through bindSucceed or bindField; the other LoginConstance.view
 * callbacks are left empty. The send button runs a 30-second countdown whose subscription is kept
 * so onDestroy can stop it. On success the number is posted on RxBus and the app restarts at
 * MainActivity.
 */
package haha.client.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.ui.home.MainActivity;
import haha.client.ui.me.rxbus.BindPhone;
import haha.client.util.SnackbarUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import work.wanghao.rxbus2.RxBus;

public class BindActivity extends RootActivity<LoginPresenter> implements LoginConstance.view {

    @BindView(R.id.bind_account)
    EditText bind_account;
    @BindView(R.id.bind_password)
    EditText bind_password;
    @BindView(R.id.bind_ok)
    TextView bind_ok;
    @BindView(R.id.sms)
    TextView sms;
    @BindView(R.id.view_main)
    RelativeLayout view_main;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the send-code button here; the submit button is wired just after.
        getSms();
        bind_ok.setOnClickListener(v -> {
            bindPhone();
        });
    }

    /**
     * 绑定
     */
    public void bindPhone() {
        // Checks run in this order: an empty number, then isHKPhoneLegal or isChinaPhoneLegal,
        // then an empty second field. The presenter is called only when all three pass.
        if (Strings.isNullOrEmpty(bind_account.getText().toString())) {
            SnackbarUtil.show(view_main, "电话号不能为空");
        } else if (LoginPresenter.isHKPhoneLegal(bind_account.getText().toString())
                || LoginPresenter.isChinaPhoneLegal(bind_account.getText().toString())) {
            if (Strings.isNullOrEmpty(bind_password.getText().toString())) {
                SnackbarUtil.show(view_main, "验证码不能为空");
            } else {
                mPresenter.bindPhone(bind_account.getText().toString(), bind_password.getText().toString());
            }
        } else {
            SnackbarUtil.show(view_main, "电话号格式错误");
        }
    }

    @Override
    public void registerSucceed(String msg) {

    }

    @Override
    public void registerField(String field) {

    }

    @Override
    public void loginSucceed(String data) {

    }

    @Override
    public void loginField(String msg) {

    }

    @Override
    public void forgetSucceed(String data) {

    }

    @Override
    public void forgetField(String field) {

    }

    @Override
    public void bindSucceed(String data) {
        // The number is read and posted before finish(), while the field still holds it, so
        // subscribers receive the newly bound phone.
        RxBus.Companion.get().post(new BindPhone(bind_account.getText().toString()));
        Intent intent=new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK discards the current task, so MainActivity becomes the root and
        // Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void bindField(String field) {
        SnackbarUtil.show(view_main,field);
    }

    @Override
    public void loginOtherSucceed() {

    }

    @Override
    public void loginOtherField(String data) {

    }

    /**
     * Handle to the running countdown; it is replaced on each send and disposed in onDestroy.
     */
    private Disposable disposable;

    private void getSms() {
        sms.setOnClickListener(v -> {
            // Only emptiness is checked before requesting a code; the format check happens at
            // submit time.
            if (Strings.isNullOrEmpty(bind_account.getText().toString())) {
                SnackbarUtil.show(view_main, "电话不能为空");
            } else {
                mPresenter.sms(bind_account.getText().toString());
                // interval emits 0, 1, 2 and so on each second, starting immediately. take(31)
                // stops after the value 30, and map turns the sequence into 30 down to 0. The
                // button is disabled on subscribe, so a second countdown cannot start while one
                // runs. observeOn moves the ticks to the main thread because interval emits on a
                // background scheduler.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(31)
                        .map(aLong -> 30 - aLong)
                        .doOnSubscribe(disposable -> sms.setEnabled(false))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                sms.setText(aLong + "秒后重发");
                                sms.setTextColor(ContextCompat.getColor(BindActivity.this, R.color.home_back));
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                // Re-enables the button after the 0 tick has been shown.
                                sms.setEnabled(true);
                                sms.setText("重新获取验证码");
                                sms.setTextColor(ContextCompat.getColor(BindActivity.this, R.color.home_back));
                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps pending ticks from touching the views of a destroyed activity. The
        // handle is null if no code was ever requested.
        if(disposable!=null){
            disposable.dispose();
        }
    }
}
