/*
 * Shows one order, passed in as the "OrderData" serializable extra, and lets the user pay for it
 * with WeChat or Alipay. Tapping pay sends the order id and pay_type to the presenter's PayTrain.
 * PayTrainSucced hands the returned charge to Ping++, which reports back in onActivityResult. A
 * "success" result closes the screen, and any other result is only shown as a toast. The other
 * payment callbacks of the contract have empty bodies here.
 */
package haha.client.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.common.base.Strings;
import com.pingplusplus.android.Pingpp;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.Charge;
import haha.client.bean.OrderData;
import haha.client.model.rx.Message;
import haha.client.ui.me.constance.UnPayContract;
import haha.client.ui.me.presenter.UnPayActivityPresenter;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;

/**
 * 支付
 */

public class OrderPayActivity extends RootActivity<UnPayActivityPresenter> implements UnPayContract.View {

    @BindView(R.id.view_main)
    RelativeLayout view_main;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.weixin)
    RadioButton weixin;
    @BindView(R.id.zhifubao)
    RadioButton zhifubao;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.pay)
    TextView payOk;
    /**
     * Order from the intent; it may be null, and then the image, title and prices stay unset.
     */
    private OrderData data;

    /**
     * Key of the result string in the extras returned by Ping++; SUCCEED is the value that closes
     * the screen.
     */
    private static final String PAY_RESULT = "pay_result";
    private static final String SUCCEED = "success";

    /**
     * Channel names sent as pay_type; the default WX matches weixin being checked in initView.
     */
    private static final String WX = "wx";
    private static final String ZHIFUBAO = "alipay";
    private String pay_type = WX;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBar(toolbar, tvToolbar, "支付");
        data = (OrderData) getIntent().getSerializableExtra("OrderData");
        initView();

    }

    private void initView() {
        ViewGroup.LayoutParams para=imageView.getLayoutParams();
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Scales the image height to 280/375 of the screen width using integer math; for example,
        // a width of 1080 gives 1080*280/375 = 806.
        para.height = width * 280 / 375;
        imageView.setLayoutParams(para);
        weixin.setChecked(true);
        // Each listener sets a fixed channel on every check change, checked or unchecked, so
        // pay_type holds whatever the latest change assigned.
        weixin.setOnCheckedChangeListener((buttonView, isChecked) -> pay_type = ZHIFUBAO);
        zhifubao.setOnCheckedChangeListener((buttonView, isChecked) -> pay_type = WX);

        if (data!=null){
            Glide.with(this)
                    .load(data.getImgUrl())
                    .centerCrop()
                    .into(imageView);
            if (!Strings.isNullOrEmpty(data.getTitle())){
                address.setText(data.getTitle());
            }
            // Price is in cents and is divided by 100 as a float, so 1999 shows as 19.99. total
            // shows the same amount as jiage.
            jiage.setText("¥ "+RxUtil.getSpannable(RxUtil.getDoubleDecimal((float)data.getPrice()/100)));
            total.setText("¥ "+RxUtil.getSpannable(RxUtil.getDoubleDecimal((float)data.getPrice()/100)));
        }
        // The two empty strings fill the last two PayTrain arguments; data is read when the button
        // is tapped.
        payOk.setOnClickListener(v -> {
            if (data != null) {
                mPresenter.PayTrain(data.getId(), pay_type, "", "");
            }
        });
    }

    @Override
    public void WXZFBPay(Charge charge) {

    }

    @Override
    public void YEPay(Message message) {

    }

    @Override
    public void YuQiuWXZFBPay(Charge charge) {

    }

    @Override
    public void YuQiuYEPay(Message message) {

    }

    @Override
    public void PeiXunWXZFBPay(Charge charge) {

    }

    @Override
    public void PeiXunYEPay(Message message) {

    }

    @Override
    public void PayTrainSucced(Charge charge) {
        // Ping++ takes the charge and starts the chosen payment app; its result comes back in
        // onActivityResult under REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, charge.getCharge());
    }

    @Override
    public void PayTrainField(String charge) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a Ping++ request that returns RESULT_OK is handled; any other result leaves the
        // screen open and silent.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString(PAY_RESULT);
                // 微信、支付宝等 支付返回的结果
                ToastUtil.shortLong(result);
                // Only the exact "success" string closes the screen.
                if (result.equals(SUCCEED)) {
                    finish();
                }
            }
        }
    }
}
