/*
 * Top-up screen: the user types an amount, picks WeChat or Alipay with two radio buttons that
 * clear each other, and the charge button sends the amount and channel to the presenter. The
 * presenter answers through WXZFBPay with a Charge, whose payload goes to Pingpp to open the
 * payment flow. Pingpp reports back in onActivityResult. On "success" the amount still in mEdit is
 * passed to RechargeSuccessActivity and this screen finishes.
 */
package haha.client.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.pingplusplus.android.Pingpp;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.Charge;
import haha.client.ui.me.constance.RechargeActivityContract;
import haha.client.ui.me.presenter.RechargePresent;
import haha.client.util.ToastUtil;
import haha.client.widget.CashierInputFilter;

/*充值界面*/

public class RechargeActivity extends RootActivity<RechargePresent> implements RechargeActivityContract.View{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolabr;

    @BindView(R.id.edit)
    EditText mEdit;

    @BindView(R.id.checkbox_weixing)
    AppCompatRadioButton mCheckboxWeixing;
    @BindView(R.id.weixin)
    RelativeLayout mWeixin;
    @BindView(R.id.checkbox_zifubao)
    AppCompatRadioButton mCheckboxZifubao;
    @BindView(R.id.zhifubao)
    RelativeLayout mZhifubao;
    @BindView(R.id.chongzhi)
    TextView mChongzhi;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(toolbar, tv_toolabr, "充值");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setCheckbox();
    }

    /**
     * Called once from initEventAndData; installs the amount filter and all three click listeners.
     */
    private void setCheckbox() {
        //限制金额输入框的输入格式
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new CashierInputFilter();
        // setFilters replaces the whole filter array, so CashierInputFilter is the only filter on
        // the field.
        mEdit.setFilters(filters);

        // Each radio button unchecks the other when clicked, so after any click at most one
        // channel is checked.
        mCheckboxZifubao.setOnClickListener(v -> {
            mCheckboxWeixing.setChecked(false);
            mCheckboxZifubao.setChecked(true);
        });

        mCheckboxWeixing.setOnClickListener(v -> {
            mCheckboxWeixing.setChecked(true);
            mCheckboxZifubao.setChecked(false);
        });
        // Empty text and any value that parses to zero both show the same error toast. Any other
        // value is sent with "00" appended: "50" becomes "5000". The channel is "wx" when the
        // WeChat button is checked and "alipay" otherwise, so Alipay is also chosen when neither
        // button is checked.
        mChongzhi.setOnClickListener(v -> {
            if (!Strings.isNullOrEmpty(mEdit.getText().toString())) {
                if (Float.parseFloat(mEdit.getText().toString()) == 0) {
                    ToastUtil.shortShow("您输入的金额有误");
                } else {
                    if (mCheckboxWeixing.isChecked()) {
                        mPresenter.WXZFBPay(mEdit.getText().toString() + "00", "wx");
                    } else {
                        mPresenter.WXZFBPay(mEdit.getText().toString() + "00", "alipay");
                    }
                }
            } else {
                ToastUtil.shortShow("您输入的金额有误");
            }
        });
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Called by the presenter with the created charge. Pingpp.createPayment starts the payment UI,
     * whose result returns to onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
     */
    @Override
    public void WXZFBPay(Charge charge) {
        Pingpp.createPayment(this, charge.getCharge());
    }

    /**
     * Only results for Pingpp's request code that come back with RESULT_OK are handled. The
     * pay_result string is always shown as a long toast, and only "success" moves on to the
     * success screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
           if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                data.getExtras().getString("error_msg");
                data.getExtras().getString("extra_msg");
                ToastUtil.shortLong(result);
                if ("success".equals(result)) {
                        Intent intent = new Intent();
                        intent.setClass(this, RechargeSuccessActivity.class);
                        // The money extra is the raw text still in mEdit, without the "00" suffix
                        // used for the payment call: for example "50".
                        intent.putExtra("money", mEdit.getText().toString());
                        startActivity(intent);
                        // finish removes the top-up screen from the back stack, so Back from the
                        // success screen does not return to it.
                        finish();
                }
            }
        }
    }

}
