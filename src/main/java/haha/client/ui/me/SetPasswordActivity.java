/*
 * Screen for changing the password, which asks for the old one as well. onCreate sets the toolbar
 * title and attaches the ok handler. The handler validates the three entries and sends the new and
 * old passwords to the presenter's setPassWord. Among the OrderDetailConstance.View callbacks only
 * cancelSucceed and cancelField act: both toast the message, and cancelSucceed also finishes the
 * activity.
 */
package haha.client.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.common.base.Strings;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.Charge;
import haha.client.bean.TrainOrderBean;
import haha.client.model.rx.Message;
import haha.client.ui.me.constance.OrderDetailConstance;
import haha.client.ui.me.presenter.OrderDetailPresenter;
import haha.client.util.SnackbarUtil;

public class SetPasswordActivity extends RootActivity<OrderDetailPresenter> implements OrderDetailConstance.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.old_password)
    EditText old_password;
    /**
     * Bound from the view with id new_paaword_again.
     */
    @BindView(R.id.new_paaword_again)
    EditText new_password_again;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.view_main)
    LinearLayout view_main;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(toolbar, tv_toolbar, "设置密码");
        setData();

    }

    private void setData() {
        ok.setOnClickListener(v -> {
            // Checks go in order and stop at the first failure: an empty old password, an empty
            // new password, then an empty or differing repeat. For example, old "a", new "b" and
            // repeat "c" show the mismatch message and send nothing.
            if (!Strings.isNullOrEmpty(old_password.getText().toString())) {
                if (!Strings.isNullOrEmpty(new_password.getText().toString())) {
                    if (!Strings.isNullOrEmpty(new_password_again.getText().toString()) && new_password.getText().toString().equals(new_password_again.getText().toString())) {
                        // The new password goes first and the old one second.
                        mPresenter.setPassWord(new_password.getText().toString(), old_password.getText().toString());
                    } else {
                        SnackbarUtil.show(view_main, "两次密码不一致");
                    }
                } else {
                    SnackbarUtil.show(view_main, "新密码不能为空");
                }
            } else {
                SnackbarUtil.show(view_main, "旧密码不能为空");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Order and payment callbacks are left empty on this screen.
     */
    @Override
    public void getTrainOrderSucceed(TrainOrderBean trainOrderBean) {

    }

    @Override
    public void getTrainField(String message) {

    }

    @Override
    public void cancelSucceed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void cancelField(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void peiXunWXZFBPay(Charge charge) {

    }

    @Override
    public void PeiXunYEPay(Message message) {

    }
}
