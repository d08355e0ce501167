/*
 * Builds an invoice request for bills that were chosen earlier, takes payment for it, then goes to
 * the bill screen. Intent extras give the bill ids, a price in hundredths and a type. The form is
 * checked field by field, and a confirmation dialog then shows a summary whose confirm button
 * sends everything to the presenter. The presenter answers with setInvoice, which asks for a
 * payment charge on the picked channel. WXZFBPay hands that charge to Pingpp, and the result comes
 * back in onActivityResult.
 */
package haha.client.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.pingplusplus.android.Pingpp;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.Charge;
import haha.client.bean.Invoice;
import haha.client.bean.LoginOkBean;
import haha.client.model.account.AccountManager;
import haha.client.ui.me.constance.InvoiceConstance;
import haha.client.ui.me.presenter.InvoicePresent;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;

import java.util.ArrayList;

public class InvoiceActivity extends RootActivity<InvoicePresent> implements InvoiceConstance.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar)
    TextView mTvToolbar;
    @BindView(R.id.checkbox_geren)
    CheckBox mCheckboxGeren;
    @BindView(R.id.checkbox_gongsi)
    CheckBox mCheckboxGongsi;
    @BindView(R.id.edit1)
    EditText mEdit1;
    @BindView(R.id.edit2)
    EditText mEdit2;
    @BindView(R.id.edit3)
    EditText mEdit3;
    @BindView(R.id.edit4)
    EditText mEdit4;
    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.edit5)
    EditText mEdit5;
    @BindView(R.id.neirong)
    EditText neirong;
    @BindView(R.id.goumaifang)
    EditText goumaifang;
    @BindView(R.id.shoukuanren)
    EditText shoukuanren;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.checkbox1)
    CheckBox mCheckbox1;
    @BindView(R.id.checkbox2)
    CheckBox mCheckbox2;
    @BindView(R.id.image1)
    ImageView mImage1;
    @BindView(R.id.text1)
    TextView mText1;
    @BindView(R.id.image2)
    ImageView mImage2;
    @BindView(R.id.text2)
    TextView mText2;
    @BindView(R.id.text_money)
    TextView mTextMoney;
    @BindView(R.id.text_tijiao)
    TextView mTextTijiao;
    @BindView(R.id.text3)
    TextView mText3;
    /**
     * Filled in getDate from the launching Intent and the current account. When no logged-in
     * mobile is known, phone stays empty and is shown and sent as an empty string.
     */
    private String price = "";
    private String type = "";
    private String phone = "";
    private Integer[] ids;
    /**
     * Holds the last dialog shown so that the dialog's own buttons can dismiss it; every submit
     * builds a new one.
     */
    private AlertDialog mAlertDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, mTvToolbar, "开票");
        // getDate runs before setClick so that ids, type and phone are set before any handler can
        // read them.
        getDate();
        setClick();
    }

    /**
     * Inflates a fresh summary view each time, with no parent, and fills seven labels: two fixed
     * texts plus the title, tax number, recipient, phone and address. Confirm passes all form
     * values to setInvoice. The company box gives "1" when checked and "0" otherwise, so if
     * neither box was touched the request carries "0".
     */
    private void setAlertDialog() {
        View view = getLayoutInflater().inflate(R.layout.view_invoice_dialog, null);
        TextView t1, t2, t3, t4, t5, t6, t7, quxiao, qurne;
        t1 = (TextView) view.findViewById(R.id.text1);
        t2 = (TextView) view.findViewById(R.id.text2);
        t3 = (TextView) view.findViewById(R.id.text3);
        t4 = (TextView) view.findViewById(R.id.text4);
        t5 = (TextView) view.findViewById(R.id.text5);
        t6 = (TextView) view.findViewById(R.id.text6);
        t7 = (TextView) view.findViewById(R.id.text7);
        quxiao = (TextView) view.findViewById(R.id.text_quxiao);
        qurne = (TextView) view.findViewById(R.id.text_quren);
        t1.setText(" 纸质发票");
        t2.setText(mEdit1.getText().toString());
        t3.setText(mEdit2.getText().toString());
        t4.setText(mEdit3.getText().toString());
        t5.setText(phone);
        t6.setText(mEdit5.getText().toString());
        t7.setText("包邮");
        quxiao.setOnClickListener(v -> {
            mAlertDialog.dismiss();
        });
        qurne.setOnClickListener(v -> {
            mPresenter.setInvoice(type, ids, mEdit3.getText().toString(), phone, mEdit5.getText().toString(), mEdit4.getText().toString(), mCheckboxGongsi.isChecked() ? "1" : "0", mEdit1.getText().toString(), mEdit2.getText().toString(), neirong.getText().toString(), goumaifang.getText().toString(), beizhu.getText().toString(), shoukuanren.getText().toString());
            mAlertDialog.dismiss();
        });
        // show() builds and displays the dialog, and the field is assigned before any button can
        // be clicked, so the listeners above always find it set.
        mAlertDialog = new AlertDialog.Builder(this).setView(view).show();
    }

    private void getDate() {
        // Precondition: the Intent must carry an "ids" integer list and a numeric "price" string,
        // or the copy loop or Double.valueOf throws. The price is shown in hundredths, so "1250"
        // becomes 12.5 before RxUtil formats it. The submit view shows a prompt until an invoice
        // arrives.
        ArrayList<Integer> integers = getIntent().getIntegerArrayListExtra("ids");
        ids = new Integer[integers.size()];
        for (int i = 0; i < integers.size(); i++) {
            ids[i] = integers.get(i);
        }
        price = getIntent().getStringExtra("price");
        type = getIntent().getStringExtra("type");
        LoginOkBean mLoginOkBean = (LoginOkBean) AccountManager.getInstance(this).getCurrentUser();
        if (mLoginOkBean != null && mLoginOkBean.getMobile() != null) {
            phone = mLoginOkBean.getMobile();
            mTextPhone.setText(phone);
        }
        mTextMoney.setText(RxUtil.getDoubleDecimal(Double.valueOf(price)/ 100));
        mTextTijiao.setText("请先填写信息");
    }

    private void setClick() {
        // Each pair of check boxes behaves like a radio group: a click always leaves the clicked
        // box checked and the other one unchecked, even when the clicked box was already checked.
        mCheckboxGeren.setOnClickListener(v -> {
            mCheckboxGeren.setChecked(true);
            mCheckboxGongsi.setChecked(false);
        });
        mCheckboxGongsi.setOnClickListener(v -> {
            mCheckboxGeren.setChecked(false);
            mCheckboxGongsi.setChecked(true);
        });
        mCheckbox1.setOnClickListener(v -> {
            mCheckbox1.setChecked(true);
            mCheckbox2.setChecked(false);
        });
        mCheckbox2.setOnClickListener(v -> {
            mCheckbox1.setChecked(false);
            mCheckbox2.setChecked(true);
        });
        // Fields are checked in a fixed order, and only the first empty one is reported; spaces
        // count as filled. The phone is not checked here.
        mTextTijiao.setOnClickListener(v -> {
            if (Strings.isNullOrEmpty(mEdit1.getText().toString())) {
                ToastUtil.shortShow("发票抬头不能为空");
            } else if (Strings.isNullOrEmpty(mEdit2.getText().toString())) {
                ToastUtil.shortShow("纳税人识别号不能为空");
            } else if (Strings.isNullOrEmpty(mEdit3.getText().toString())) {
                ToastUtil.shortShow("收件人不能为空");
            } else if (Strings.isNullOrEmpty(mEdit4.getText().toString())) {
                ToastUtil.shortShow("邮编不能为空");
            } else if (Strings.isNullOrEmpty(goumaifang.getText().toString())) {
                ToastUtil.shortShow("购买方不能为空");
            } else if (Strings.isNullOrEmpty(neirong.getText().toString())) {
                ToastUtil.shortShow("内容不能为空");
            } else if (Strings.isNullOrEmpty(beizhu.getText().toString())) {
                ToastUtil.shortShow("备注不能为空");
            } else if (Strings.isNullOrEmpty(shoukuanren.getText().toString())) {
                ToastUtil.shortShow("收款人不能为空");
            } else if (Strings.isNullOrEmpty(mEdit5.getText().toString())) {
                ToastUtil.shortShow("详细地址不能为空");
            } else {
                setAlertDialog();
            }
        });
    }

    @Override
    public void WXZFBPay(Charge charge) {
        // Starts the Pingpp payment flow, whose result returns to onActivityResult under
        // Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, charge.getCharge());
    }

    @Override
    public void setInvoice(Invoice invoice) {
        // The invoice price is also shown in hundredths, so 1250 gives 12.5, and the result is
        // wrapped by RxUtil.getSpannable.
        mTextTijiao.setText("共计" + RxUtil.getSpannable(RxUtil.getDoubleDecimal(invoice.getPrice() / 100f)) + "确认支付");
        // The channel follows the first pay pair: mCheckbox1 checked means "wx", and anything
        // else, including neither box checked, means "alipay".
        if (mCheckbox1.isChecked()) {
            mPresenter.WXZFBPay(invoice.getId() + "", "wx");
        } else {
            mPresenter.WXZFBPay(invoice.getId() + "", "alipay");
        }
    }

    @Override
    public void field(String message) {
        // Presenter failures appear as a short Toast built directly, not through ToastUtil.
        Toast.makeText(InvoiceActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, and so are results other than RESULT_OK.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            //支付页面返回处理
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                //错误信息
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                // The raw pay_result is toasted in every case, and only "success" moves on to the
                // bill screen.
                ToastUtil.shortLong(result);
                if ("success".equals(result)) {
                    Intent intent = new Intent(InvoiceActivity.this, BillActivity.class);
                    // If a BillActivity is already in the task, CLEAR_TOP closes every activity
                    // above it, this one included, instead of stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    }

}
