/*
 * Changes the pay password. The ok button checks the three fields on the device and, when they
 * pass, calls BalancePresenter.amend with the old and new passwords. The reply arrives in
 * sendSucceed, which shows a toast and closes the screen, or in sendField, which shows the message
 * in a snackbar. Every other callback of the shared balance contract is empty here.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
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
import haha.client.ui.me.constance.BalanceConstance;
import haha.client.ui.me.presenter.BalancePresenter;
import haha.client.util.SnackbarUtil;
import haha.client.util.ToastUtil;

import java.util.List;

/**
 * 修改支付密码: changes the pay password, given the old one and the new one twice.
 */
public class AmendActivity extends RootActivity<BalancePresenter> implements BalanceConstance.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.old)
    EditText old;
    @BindView(R.id.new_password)
    EditText new_password;
    /**
     * Holds the repeated new password; it is compared with new_password before anything is sent.
     */
    @BindView(R.id.new_again)
    EditText again;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.ok)
    TextView ok;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_amend;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, tv_toolbar, "修改支付密码");
        // Same checks and messages as SetPasswordActivity, in the same order.
        ok.setOnClickListener(v -> {
            // Read once and reused for both the emptiness check and the equality check.
            String newPassword = new_password.getText().toString();
            // The checks run in order and stop at the first failure. With old "a" and both new
            // fields empty, only 新密码不能为空 is shown, and nothing is sent.
            if (Strings.isNullOrEmpty(old.getText().toString())) {
                SnackbarUtil.show(view_main, "旧密码不能为空");
            } else if (Strings.isNullOrEmpty(newPassword)) {
                SnackbarUtil.show(view_main, "新密码不能为空");
            } else if (!newPassword.equals(again.getText().toString())) {
                SnackbarUtil.show(view_main, "两次密码不一致");
            } else {
                // The old password text is read again here. Neither value is trimmed before it is
                // sent.
                mPresenter.amend(old.getText().toString(), newPassword);
            }
        });
    }

    /**
     * BalancePresenter.amend answers through the send callbacks.
     */
    @Override
    public void sendSucceed(String message) {
        // A null or empty message falls back to 修改成功.
        ToastUtil.shortShow(Strings.isNullOrEmpty(message) ? "修改成功" : message);
        // The screen closes only on success. After sendField the fields keep their text, so the
        // user can correct them and try again.
        finish();
    }

    @Override
    public void sendField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    /**
     * This callback and all the ones below leave the screen unchanged if they are called.
     */
    @Override
    public void getInfo(LoginOkBean user) {

    }

    @Override
    public void imageSucceed(String url) {

    }

    @Override
    public void imageField(String message) {

    }

    @Override
    public void BallSucceed(BallDetailBean bean) {

    }

    @Override
    public void BallField(String message) {

    }

    @Override
    public void getSiteDetailSucceed(SiteDetailBean detail) {

    }

    @Override
    public void getSiteDetailField(String message) {

    }

    @Override
    public void getYueQiuDingDan(Join order) {

    }

    @Override
    public void getBallDetailSucceed(BallDetail bean) {

    }

    @Override
    public void getBallDetailField(String message) {

    }

    @Override
    public void OpenSucceed(OpenBean bean) {

    }

    @Override
    public void OpenField(String message) {

    }

    @Override
    public void SpeakSucceed(List<SprkeBean> bean) {

    }

    @Override
    public void SpeakField(String message) {

    }

    @Override
    public void SpeakMoreSucceed(List<SprkeBean> bea) {

    }

    @Override
    public void SpeakMoreField(String message) {

    }

    @Override
    public void CommentSucceed(String message) {

    }

    @Override
    public void CommentField(String message) {

    }

    @Override
    public void setSucceed(String message) {

    }

    @Override
    public void setField(String message) {

    }

    @Override
    public void authField(String message) {

    }

    @Override
    public void authSucceed(String message) {

    }

    @Override
    public void amendField(String message) {

    }

    @Override
    public void amendSucceed(String message) {

    }

    @Override
    public void YEPay(Message message) {

    }

    @Override
    public void WXZFBPay(Charge charge) {

    }

    @Override
    public void YuQiuYEPay(Message message) {

    }

    @Override
    public void YuQiuWXZFBPay(Charge charge) {

    }

    @Override
    public void cancelSite(String message) {

    }
}
