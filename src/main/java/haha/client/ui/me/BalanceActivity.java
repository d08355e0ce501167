/*
 * Shows the user's balance, opens the balance record, explanation and recharge screens, and
 * manages the pay password from a toolbar button. On create, the balance is shown first from an
 * intent extra or the stored account, then refreshed by mPresenter.getInfo(), whose getInfo
 * callback overwrites the text. Setting a password runs two PIN dialogs in turn, holding the
 * entries in one_password and two_password, and sends the first only when both match. setSucceed
 * then marks the stored account as having a pay password, which changes which bottom sheet the
 * toolbar button opens.
 */
package haha.client.ui.me;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import haha.client.model.account.AccountManager;
import haha.client.model.rx.Message;
import haha.client.ui.me.constance.BalanceConstance;
import haha.client.ui.me.presenter.BalancePresenter;
import haha.client.util.RxUtil;
import haha.client.util.SecurityPasswordEditText;
import haha.client.util.SnackbarUtil;

import java.util.List;

/**
 * Created used: 余额(界面)
 */
public class BalanceActivity extends RootActivity<BalancePresenter> implements View.OnClickListener, BalanceConstance.View {
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.balance)
    TextView balance;
    /**
     * Field names differ from their view ids: record is jilu, state is shuoming and recharge is
     * chongzhi, and onClick switches on these ids.
     */
    @BindView(R.id.jilu)
    TextView record;
    @BindView(R.id.shuoming)
    TextView state;
    @BindView(R.id.chongzhi)
    TextView recharge;
    @BindView(R.id.view_main)
    LinearLayout view_main;

    /**
     * Balance passed in the qian intent extra; -1 marks it as absent, so an extra of exactly -1 is
     * treated the same as no extra.
     */
    private double qian = -1;
    /**
     * First and second entries of a new pay password, filled by the two PIN dialogs in turn and
     * compared before sending; they are not cleared afterwards, so a retry overwrites both.
     */
    private String one_password;
    private String two_password;

    @Override
    protected int getLayout() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initListener();
    }

    private void initListener() {
        record.setOnClickListener(this);
        recharge.setOnClickListener(this);
        state.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    private void init() {
        // The current value of qian (-1) is the default, so a missing extra leaves -1 and falls
        // through to the stored-account branch.
        qian = getIntent().getDoubleExtra("qian", qian);
        if (qian != -1) {
            balance.setText(RxUtil.getDoubleDecimal(qian));
        } else {
            // The stored balance is divided by 100.0, so a stored 1234 becomes 12.34 before RxUtil
            // formats it, with the currency sign prefixed; the passed-in branch shows the
            // formatted value without the sign.
            balance.setText("¥" + "  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(((LoginOkBean) AccountManager.getInstance(this).getCurrentUser()).getBalance() / 100.0)));
        }
        // Asks for fresh account info; the result arrives in getInfo and replaces whatever text
        // was set above.
        mPresenter.getInfo();
        setToolBar(toolbar, tv_toolbar, "余额");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("支付密码");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.home_back));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jilu:
                startActivity(new Intent(this, PayActivity.class));
                break;
            case R.id.shuoming:
                startActivity(new Intent(this, AboutBalanceActivity.class));
                break;
            case R.id.chongzhi:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tv_right:
                // Which sheet opens depends on the has_pay_password flag of the stored account,
                // which setSucceed sets to true once a password is saved.
                if (((LoginOkBean) AccountManager.getInstance(this).getCurrentUser()).isHas_pay_password()) {
                    BottomSheetDialog dialog = new BottomSheetDialog(this);
                    dialog.setCanceledOnTouchOutside(true);
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_have_password, null);
                    dialog.setContentView(view);
                    view.findViewById(R.id.cancel).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.forget_password).setOnClickListener(view1 -> {
                        dialog.dismiss();
                        startActivity(new Intent(this, ForgetPayActivity.class));
                    });
                    view.findViewById(R.id.amend).setOnClickListener(view1 -> {
                        startActivity(new Intent(this, AmendActivity.class));
                        dialog.dismiss();
                    });
                    dialog.show();
                } else {
                    BottomSheetDialog dialog = new BottomSheetDialog(this);
                    dialog.setCanceledOnTouchOutside(true);
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_no_password, null);
                    dialog.setContentView(view);
                    view.findViewById(R.id.cancel).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    // Starts the two-step entry; this sheet is dismissed after showPayDialog has
                    // already shown the first PIN dialog.
                    view.findViewById(R.id.set_password).setOnClickListener(view1 -> {
                        showPayDialog();
                        dialog.dismiss();
                    });
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Shows the first PIN dialog; when the SecurityPasswordEditText reports a completed entry, the
     * value is kept in one_password and the confirmation dialog follows. The delete button only
     * closes the dialog, ending the flow with no message.
     */
    public void showPayDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing these flags lets the dialog window take focus and work with the soft keyboard,
        // and SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown for the PIN field.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        View view = getLayoutInflater().inflate(R.layout.activity_input_password_dialog, null);
        view.findViewById(R.id.delete).setOnClickListener(v -> dialog.dismiss());
        TextView view1 = (TextView) view.findViewById(R.id.tv_bind_title);
        // The layout is set on the window after show(), replacing the dialog's default content, so
        // the PIN field is looked up through the window.
        window.setContentView(view);
        SecurityPasswordEditText editSecurityCode = (SecurityPasswordEditText) window.findViewById(R.id.security_linear);
        editSecurityCode.setSecurityEditCompileListener(num -> {
            one_password = num;
            dialog.dismiss();
            showPayDialogAgain();
        });
    }

    /**
     * Shows the confirmation PIN dialog, which uses the same layout as the first with a changed
     * title, and checks the second entry against the first.
     */
    public void showPayDialogAgain() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        View view = getLayoutInflater().inflate(R.layout.activity_input_password_dialog, null);
        view.findViewById(R.id.delete).setOnClickListener(v -> dialog.dismiss());
        TextView view1 = (TextView) view.findViewById(R.id.tv_bind_title);
        view1.setText("再次确认新支付密码");
        window.setContentView(view);
        SecurityPasswordEditText editSecurityCode = (SecurityPasswordEditText) window.findViewById(R.id.security_linear);
        editSecurityCode.setSecurityEditCompileListener(num -> {
            two_password = num;
            dialog.dismiss();
            // Empty or differing entries only show a snackbar; for example 123456 followed by
            // 123465 fails here, and the user must start again from the toolbar button.
            if (Strings.isNullOrEmpty(one_password) ||
                    Strings.isNullOrEmpty(two_password) ||
                    !one_password.equals(two_password)) {
                SnackbarUtil.show(view_main, "两次密码不一致");
            } else {
                // Sends the first entry; the result comes back through setSucceed or setField.
                mPresenter.setPassword(one_password);
            }
        });
    }

    /**
     * Callbacks with empty bodies here and below take no action on this screen; only setSucceed,
     * setField and getInfo change what is shown.
     */
    @Override
    public void authSucceed(String status) {

    }

    @Override
    public void authField(String message) {

    }

    @Override
    public void sendSucceed(String code) {

    }

    @Override
    public void sendField(String s) {

    }

    @Override
    public void amendSucceed(String message) {

    }

    @Override
    public void amendField(String s) {

    }

    @Override
    public void CommentSucceed(String s) {

    }

    @Override
    public void CommentField(String s) {

    }

    @Override
    public void setSucceed(String s) {
        SnackbarUtil.show(view_main, "设置成功");
        // Updates and stores the cached account so a later tap on the toolbar button opens the
        // change/forget sheet instead of the set-password one.
        LoginOkBean loginOkBean = (LoginOkBean) AccountManager.getInstance(this).getCurrentUser();
        loginOkBean.setHas_pay_password(true);
        AccountManager.getInstance(this).storeAccount(loginOkBean);
    }

    @Override
    public void setField(String s) {
        SnackbarUtil.show(view_main, s);
    }

    @Override
    public void getInfo(LoginOkBean infoBean) {
        // A null result keeps the balance already set in init; otherwise the text becomes the
        // stored balance divided by 100.0 with the currency sign and unit, so 250 becomes 2.5
        // before formatting.
        if (infoBean != null)
            balance.setText("¥" + "  " + RxUtil.getDoubleDecimal(infoBean.getBalance() / 100.0) + "元");
    }

    @Override
    public void BallSucceed(BallDetailBean ballDetailBean) {

    }

    @Override
    public void BallField(String s) {

    }

    @Override
    public void SpeakSucceed(List<SprkeBean> sprkeBean) {

    }

    @Override
    public void SpeakMoreSucceed(List<SprkeBean> ballDetailBean) {

    }

    @Override
    public void SpeakField(String s) {

    }

    @Override
    public void SpeakMoreField(String s) {

    }

    @Override
    public void imageSucceed(String urlPath) {

    }

    @Override
    public void imageField(String s) {

    }

    @Override
    public void getSiteDetailSucceed(SiteDetailBean siteDetailBean) {

    }

    @Override
    public void getSiteDetailField(String s) {

    }

    @Override
    public void getBallDetailSucceed(BallDetail ballDetailBean) {

    }

    @Override
    public void getBallDetailField(String s) {

    }

    @Override
    public void cancelSite(String message) {

    }

    @Override
    public void YuQiuWXZFBPay(Charge charge) {

    }

    @Override
    public void YuQiuYEPay(Message message) {

    }

    @Override
    public void WXZFBPay(Charge charge) {

    }

    @Override
    public void YEPay(Message message) {

    }

    @Override
    public void OpenField(String message) {

    }

    @Override
    public void OpenSucceed(OpenBean openBean) {

    }

    @Override
    public void getYueQiuDingDan(Join join) {

    }
}
