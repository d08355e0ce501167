/*
 * Shows a rebooking confirmation for the booking passed in through the intent and lets the user
 * pay the amount due. getIntentDate reads the SiteCommit and "change" extras and fills the labels
 * and yard list. setPopCity builds a payment-method popup whose buttons call the presenter.
 * Results come back through WXZFBPay, which hands the charge to Pingpp, and through YEPay. Both
 * YEPay and the Pingpp result in onActivityResult open PaySuccessActivity only on a success
 * string.
 */
package haha.client.ui.site;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.pingplusplus.android.Pingpp;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.Charge;
import haha.client.bean.SiteCommit;
import haha.client.model.rx.Message;
import haha.client.util.DateUtils;
import haha.client.util.DensityUtil;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;

import java.util.List;
import java.util.Locale;

/**
 * 确认改签页面
 */

public class SiteChangeActivity extends RootActivity<SiteChangeActivityPresenter> implements SiteChangeActivityContract.View {


    @BindView(R.id.tv_toolbar)
    TextView mTvToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.text_yard_name)
    TextView mTextYardName;
    @BindView(R.id.text_type_name)
    TextView mTextTypeName;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.image_xiala)
    ImageView mImageXiala;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.text_site_price)
    TextView mTextSitePrice;
    @BindView(R.id.text_old_price)
    TextView mTextOldPrice;
    @BindView(R.id.text_should_price)
    TextView mTextShouldPrice;
    @BindView(R.id.text_phone)
    TextView mTextPhone;
    @BindView(R.id.text_pay)
    TextView mTextPay;
    @BindView(R.id.text_sure)
    TextView mTextSure;
    @BindView(R.id.rel1)
    RelativeLayout mRel1;
    @BindView(R.id.no_view)
    View no_view;
    /**
     * Starts true, so the first tap on mRel1 hides the yard list, and each tap flips it.
     */
    private boolean isGone = true;
    /**
     * Set once in getIntentDate and read by every payment click, so the clicks depend on that
     * method having run.
     */
    private SiteCommit siteCommit;
    /**
     * json holds the "change" extra and goes to the presenter as its title argument. id is the
     * booking id turned into text.
     */
    private String json,id="";
    /**
     * Built in setPopCity and shown by mTextSure, dropping down below no_view.
     */
    private CustomPopWindow mCustomPopWindow;//支付方式弹窗


    @Override
    protected int getLayout() {
        return R.layout.activity_change;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, mTvToolbar, "确认改签");
        // Intent data comes first, then the listeners, then the popup. The listeners only touch
        // mCustomPopWindow at click time, so creating it last is enough.
        getIntentDate();
        setLisnter();
        setPopCity();
    }

    private void setLisnter() {
        // Toggles the yard list and swaps the arrow icon to match the new state.
        mRel1.setOnClickListener((v)->{
            if (isGone) {
                mRecycler.setVisibility(View.GONE);
                mImageXiala.setBackgroundResource(R.mipmap.ic_xialai3);

            } else {
                mRecycler.setVisibility(View.VISIBLE);
                mImageXiala.setBackgroundResource(R.mipmap.ic_xialai);

            }
            isGone =!isGone;
        });
        mTextSure.setOnClickListener((v)->{
            mCustomPopWindow.showAsDropDown(no_view);
        });
    }

    /**
     * Expects at least one yard, because the category label comes from the first yard and an empty
     * list throws here.
     */
    private void getIntentDate() {
        siteCommit= getIntent().getParcelableExtra("siteCommit");
        json= getIntent().getStringExtra("change");
        mTextYardName.setText(siteCommit.getVenue_name());
        mTextTypeName.setText(siteCommit.getYards().get(0).getCategory_name());
        // Appending "000" multiplies the date text by 1000, so 1500000000 becomes 1500000000000
        // before DateUtils formats it. The payment calls repeat this same conversion.
        mTextTime.setText(DateUtils.getdataNYR(siteCommit.getDate() + "000"));
       id=siteCommit.getId()+"";
        // Sums the yard prices as an int in hundredths. For example, yards of 3000 and 5000 give
        // 8000, which shows as 80 through price/100f.
        int price =0;
        for (int i = 0; i <siteCommit.getYards().size() ; i++) {
            price+=siteCommit.getYards().get(i).getPrice();
        }
        mTextSitePrice.setText(RxUtil.getDoubleDecimal(price/100f)+"元");
        // Shows the total minus siteCommit.getAmount(). With a total of 8000 and an amount of 2000
        // this line shows 60, and the next line shows the amount itself, 20.
        mTextOldPrice.setText(RxUtil.getDoubleDecimal((float)(price-siteCommit.getAmount())/100f)+"元");
        mTextShouldPrice.setText(RxUtil.getDoubleDecimal((float)siteCommit.getAmount()/(float)100)+"元");
        // Copies the text already shown instead of recomputing it, so it must run after
        // mTextShouldPrice is set.
        mTextPay.setText(mTextShouldPrice.getText());
        // The adapter uses the yard list from siteCommit, and convert renders each entry.
        RecyclerViewAdapter recyclerViewAdapter =new RecyclerViewAdapter(R.layout.item_sitecommit,siteCommit.getYards());
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerViewAdapter);

    }

    private void setPopCity() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_sitechange, null);
        ImageView wxImage = contentView.findViewById(R.id.image_wx);
        ImageView zfbImage = contentView.findViewById(R.id.image_zfb);
        ImageView qbImage = contentView.findViewById(R.id.imageqb);



        wxImage.setOnClickListener((v)->{
            // A non-zero amount goes to the channel payment with "wx". A zero amount takes the
            // balance path through YEPay instead.
            if (siteCommit.getAmount() != 0) {
                mPresenter.WXZFBPay(id,DateUtils.getdataNYR(siteCommit.getDate() + "000"),json, "wx");
            } else {
                mPresenter.YEPay(id,DateUtils.getdataNYR(siteCommit.getDate() + "000"),json );
            }
        });
        // Same rule as the button above, but with channel "alipay".
        zfbImage.setOnClickListener((v)->{
            if (siteCommit.getAmount() != 0) {
                mPresenter.WXZFBPay(id,DateUtils.getdataNYR(siteCommit.getDate() + "000"),json, "alipay");
            } else {
                mPresenter.YEPay(id,DateUtils.getdataNYR(siteCommit.getDate() + "000"),json );
            }
        });
        // Always takes the balance path, whatever the amount is.
        qbImage.setOnClickListener((v)->{
            mPresenter.YEPay(id,DateUtils.getdataNYR(siteCommit.getDate() + "000"),json );
        });


        // A width of -1 is MATCH_PARENT, and the height is 141dp converted to pixels.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(-1, DensityUtil.dip2px(this, 141))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
    }



    @Override
    public void WXZFBPay(Charge message) {
        // Pingpp opens its payment screen, and its result comes back in onActivityResult under
        // Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, message.getCharge());
    }

    @Override
    public void YEPay(Message message) {
        // Compares against "Success" with a capital S, unlike the lowercase "success" checked for
        // channel payments. Any other message leaves the page as it is.
        if (message.getMessage().equals("Success")) {
            Intent intent =new Intent(this,PaySuccessActivity.class);
            intent.putExtra("siteCommit",siteCommit);
            startActivity(intent);
        }
    }

    @Override
    protected void initInject() {
        // The activity component supplies mPresenter before it is used.
        getActivityComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Other result codes are ignored. On RESULT_OK the pay_result string is toasted
            // whatever its value.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                ToastUtil.shortLong(result);
                // Only "success" moves on, forwarding the same SiteCommit to PaySuccessActivity as
                // YEPay does.
                if ("success".equals(result)) {
                    Intent intent =new Intent(this,PaySuccessActivity.class);
                    intent.putExtra("siteCommit",siteCommit);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 适配器
     */
    private class RecyclerViewAdapter extends BaseQuickAdapter<SiteCommit.YardsBean, BaseViewHolder> {

        RecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<SiteCommit.YardsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SiteCommit.YardsBean item) {
            helper.setText(R.id.text_name,item.getName());
            helper.setText(R.id.text_price,String.format(Locale.CHINA, "%.2f",item.getPrice()/100f)+"元");
            helper.setText(R.id.text_time,item.getStart()+"-"+item.getEnd());



        }
    }
}
