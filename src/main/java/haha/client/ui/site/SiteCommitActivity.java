/*
 * Shows an order-confirmation screen for a venue booking and takes payment for it. The booking
 * arrives as a Parcelable intent extra and fills the header, the price lines and a list of booked
 * yards. Its id becomes the order id for payment. The confirm button needs the agreement checkbox;
 * it then asks the presenter for a WeChat or Alipay charge, or for a balance payment. A charge is
 * handed to Ping++, and its result returns through onActivityResult. Either path opens
 * PaySuccessActivity with the same booking and isSwin extras on success.
 */
package haha.client.ui.site;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pingplusplus.android.Pingpp;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.Charge;
import haha.client.bean.SiteCommit;
import haha.client.model.rx.Message;
import haha.client.ui.train.WebActivity2;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;

import java.util.List;

/*
 *订单确认界面
 */
public class SiteCommitActivity extends RootActivity<SiteCommitActivityPresenter>
        implements SiteCommitActivityContract.View {

    @BindView(R.id.tv_toolbar)
    TextView mTvToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.checkbox_weixing)
    CheckBox mCheckboxWeixing;
    @BindView(R.id.checkbox_zifubao)
    CheckBox mCheckboxZifubao;
    @BindView(R.id.checkbox_yuer)
    CheckBox mCheckboxYuer;
    @BindView(R.id.checkbox_tongyi)
    CheckBox mCheckboxTongyi;
    @BindView(R.id.text_pay)
    TextView mTextPay;
    @BindView(R.id.text_sure)
    TextView mTextSure;
    @BindView(R.id.rel1)
    RelativeLayout mRel1;
    @BindView(R.id.image_xiala)
    ImageView mImageXiala;
    @BindView(R.id.text_swin_num)
    TextView mTextSwinNum;
    @BindView(R.id.text_site_price)
    TextView mTextSitePrice;
    @BindView(R.id.text_old_price)
    TextView mTextOldPrice;
    @BindView(R.id.text_should_price)
    TextView mTextShouldPrice;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.rel_swin)
    RelativeLayout rel_swin;
    @BindView(R.id.text_yard_name)
    TextView mTextYardName;
    @BindView(R.id.text_type_name)
    TextView mTextTypeName;
    /**
     * Booking read from the launching intent in getIntentDate; it is forwarded unchanged to
     * PaySuccessActivity after a successful payment.
     */
    private SiteCommit siteCommit;

    /**
     * True while the yard list is visible; the mRel1 click handler toggles the list first and then
     * flips this flag.
     */
    private boolean isGone = true;
    /**
     * Booking id as a string, set in getIntentDate and sent as paymentable_id by both payment
     * kinds.
     */
    private String id = "";
    private boolean wx = false;
    private boolean zfb = false;
    private boolean yuer = false;
    /**
     * Read from the "isSwin" and "swinNum" extras; these initial values are the defaults when the
     * intent lacks them.
     */
    private boolean isSwin = false;
    private int swinNum = 0;
    @BindView(R.id.xieyi)
    TextView xieyi;

    @Override
    protected int getLayout() {
        return R.layout.activity_site_commit;
    }

    @Override
    protected void initEventAndData() {
        // getIntentDate must run before the listeners can fire, because the click handlers read id
        // and siteCommit.
        setToolBar(mToolbar, mTvToolbar, "订单确认");
        getIntentDate();
        setLisnter();

        // 设置html文本
        xieyi.setText(Html.fromHtml("<u>示例用户协议</u>"));
        // Opens the agreement page in WebActivity2, passing the page address and title as "url"
        // and "title" extras.
        xieyi.setOnClickListener(view -> {
            Intent xieyi = new Intent(SiteCommitActivity.this, WebActivity2.class);
            xieyi.putExtra("url", "http://www.sportsapp.example/page/static/shopagreement.html");
            xieyi.putExtra("title", "示例体育协议");
            startActivity(xieyi);
        });

    }

    private void getIntentDate() {
        // Needs the "siteCommit" extra, and a yard list with at least one entry, because the
        // category name is taken from the first yard.
        siteCommit = getIntent().getParcelableExtra("siteCommit");
        isSwin = getIntent().getBooleanExtra("isSwin", isSwin);
        swinNum = getIntent().getIntExtra("swinNum", swinNum);
        mTextYardName.setText(siteCommit.getVenue_name());
        mTextTypeName.setText(siteCommit.getYards().get(0).getCategory_name());
        mTextTime.setText(DateUtils.getYearDate(Long.valueOf(siteCommit.getDate())));
        // Sums the yard prices, which are kept in hundredths of a yuan. For example, yards priced
        // 5000 and 3000 give 8000, shown as 80 yuan after division by 100f and formatting by
        // RxUtil.getDoubleDecimal.
        int price = 0;
        for (int i = 0; i < siteCommit.getYards().size(); i++) {
            price += siteCommit.getYards().get(i).getPrice();
        }
        // The paid and payable lines both show the booking amount, and the old-price line shows
        // the discount field, each divided by 100f.
        mTextPay.setText(RxUtil.getDoubleDecimal(siteCommit.getAmount() / 100f) + "元");
        mTextSitePrice.setText(RxUtil.getDoubleDecimal(price / 100f) + "元");
        mTextOldPrice.setText(RxUtil.getDoubleDecimal(siteCommit.getDiscount() / 100f) + "元");
        mTextShouldPrice.setText(RxUtil.getDoubleDecimal(siteCommit.getAmount() / 100f) + "元");
        id = siteCommit.getId() + "";
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(R.layout.item_sitecommit, siteCommit.getYards());
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);

        // A booking with isSwin shows mRel1 with the count as "X" plus swinNum, for example X3;
        // otherwise the rel_swin row is hidden.
        if (isSwin) {
            mRel1.setVisibility(View.VISIBLE);
            mTextSwinNum.setText("X" + swinNum);
        } else {
            rel_swin.setVisibility(View.GONE);
        }
    }

    private void setLisnter() {
        // The first click hides the list and swaps the arrow image, since isGone starts true; the
        // next click shows the list again with the other image.
        mRel1.setOnClickListener((view) -> {
            if (isGone) {
                mRecycler.setVisibility(View.GONE);
                mImageXiala.setBackgroundResource(R.mipmap.ic_xialai3);
            } else {
                mRecycler.setVisibility(View.VISIBLE);
                mImageXiala.setBackgroundResource(R.mipmap.ic_xialai);
            }
            isGone = !isGone;
        });

        // Each payment checkbox clears the other two, so at most one channel is checked when
        // confirm is pressed.
        mCheckboxWeixing.setOnClickListener(view -> {
            mCheckboxWeixing.setChecked(!wx);
            mCheckboxZifubao.setChecked(false);
            mCheckboxYuer.setChecked(false);
        });

        mCheckboxZifubao.setOnClickListener(view -> {
            mCheckboxWeixing.setChecked(false);
            mCheckboxZifubao.setChecked(!zfb);
            mCheckboxYuer.setChecked(false);
        });

        mCheckboxYuer.setOnClickListener(view -> {
            mCheckboxWeixing.setChecked(false);
            mCheckboxZifubao.setChecked(false);
            mCheckboxYuer.setChecked(!yuer);
        });

        mTextSure.setOnClickListener(view -> {
            // Nothing is sent unless the agreement box is checked. With no channel checked, the
            // click does nothing. The coupon id is always sent as an empty string.
            if (mCheckboxTongyi.isChecked()) {
                if (mCheckboxWeixing.isChecked()) {
                    mPresenter.WXZFBPay(id, "wx", "");
                } else if (mCheckboxZifubao.isChecked()) {
                    mPresenter.WXZFBPay(id, "alipay", "");
                } else if (mCheckboxYuer.isChecked()) {
                    mPresenter.YEPay(id, "");
                }
            } else {
                ToastUtil.shortLong("您必须同意示例体育用户协议");
            }

        });
    }

    /*微信，支付宝支付*/
    @Override
    public void WXZFBPay(Charge charge) {
        // Ping++ starts its payment flow from this activity, and its outcome comes back to
        // onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(SiteCommitActivity.this, charge.getCharge());
    }

    /*余额支付*/
    @Override
    public void YEPay(Message message) {
        // The server message is always shown as a toast, but only the exact text "Success" moves
        // on to the success screen.
        ToastUtil.shortLong(message.getMessage() + "");
        if (message.getMessage().equals("Success")) {
            Intent paySuccess = new Intent(this, PaySuccessActivity.class);
            paySuccess.putExtra("siteCommit", siteCommit);
            paySuccess.putExtra("isSwin", isSwin);
            startActivity(paySuccess);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Other result codes are ignored. Only a pay_result of "success" opens the success
            // screen; any other value is only shown as a toast.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                ToastUtil.shortLong(result);
                if ("success".equals(result)) {
                    Intent paySuccess = new Intent(this, PaySuccessActivity.class);
                    paySuccess.putExtra("siteCommit", siteCommit);
                    paySuccess.putExtra("isSwin", isSwin);
                    startActivity(paySuccess);
                }
            }

        }
    }

    /**
     * Binds each booked yard into item_sitecommit: its name, its price divided by 100 with a 元
     * suffix, and its time as start-end.
     */
    private class RecyclerViewAdapter extends BaseQuickAdapter<SiteCommit.YardsBean, BaseViewHolder> {

        RecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<SiteCommit.YardsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SiteCommit.YardsBean item) {
            helper.setText(R.id.text_name, item.getName());
            helper.setText(R.id.text_price, RxUtil.getDoubleDecimal(item.getPrice() / 100f) + "元");
            helper.setText(R.id.text_time, item.getStart() + "-" + item.getEnd());
        }
    }

    @Override
    protected void initInject() {
        // Lets the Dagger component supply mPresenter for this activity.
        getActivityComponent().inject(this);
    }
}
