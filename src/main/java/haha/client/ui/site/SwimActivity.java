/*
 * Shows a purchase screen for swim tickets. It reads a site id and unit price from the launching
 * Intent, lets the user change the ticket count, and keeps the total up to date. Submitting sends
 * the id and count through the presenter, whose reply comes back in setSiteCommit and opens
 * SiteCommitActivity. A bottom-sheet dialog shares a link through the Umeng share SDK to four
 * platforms and reports each share result as a toast.
 */
package haha.client.ui.site;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.LoginOkBean;
import haha.client.bean.SiteCommit;
import haha.client.model.account.AccountManager;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;

public class SwimActivity extends RootActivity<SwimActivityPrensent> implements SwimActivityContract.View {

    @BindView(R.id.tv_toolbar)
    TextView mTvToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.image_one)
    ImageView image_one;
    @BindView(R.id.text_phone1)
    TextView mTextPhone1;
    @BindView(R.id.text_phone2)
    TextView mTextPhone2;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.text_price)
    TextView mTextPrice;
    @BindView(R.id.image_jian)
    ImageView mImageJian;
    @BindView(R.id.text_num)
    TextView mTextNum;
    @BindView(R.id.image_jia)
    ImageView mImageJia;
    @BindView(R.id.text_pay)
    TextView mTextPay;
    @BindView(R.id.text_tijiao)
    TextView mTextTijiao;

    /**
     * Site id and unit price. These defaults stay in place when the Intent lacks the matching
     * extra, and the price is divided by 100 wherever it is shown.
     */
    private int id = 0;
    private int price = 35;

    /**
     * Venue name used in the share descriptions. It stays empty until setSiteCommit receives a
     * non-empty venue name.
     */
    private String name="";
    /**
     * Ticket count, which the minus handler keeps at 1 or more. It is sent with the order and
     * passed on to SiteCommitActivity.
     */
    private int num = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_swin;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        setToolBar(mToolbar, mTvToolbar, "购买");

        image_one.setVisibility(View.VISIBLE);


        // getIntExtra returns the current field value when the extra is absent, so id stays 0 and
        // price stays 35 in that case.
        id=getIntent().getIntExtra("id", id);
        price= getIntent().getIntExtra("price", price);

        // Example: a price extra of 3500 gives 35.0 before RxUtil.getDoubleDecimal formats it.
        mTextPrice.setText(RxUtil.getDoubleDecimal(price/100f) + "元");
        mTextPay.setText(RxUtil.getDoubleDecimal(price/100f) + "元");
        mTextTime.setText("有效期至：" + DateUtils.getdataNYR(System.currentTimeMillis() + ""));

        LoginOkBean mLoginOkBean = (LoginOkBean) AccountManager.getInstance(this).getCurrentUser();
        // Shows the mobile number in two parts, characters 0 to 2 and index 8 to the end, so the
        // digits in between are not displayed.
        if (null != mLoginOkBean && mLoginOkBean.getMobile() != null) {
            mTextPhone1.setText(mLoginOkBean.getMobile().substring(0, 3));
            mTextPhone2.setText(mLoginOkBean.getMobile().substring(8));
        }

        image_one.setOnClickListener(v -> showDialog());
        mImageJian.setOnClickListener(v -> {
            // The count never drops below 1. At 1, a click only refreshes the labels.
            if (num > 1)
                num = num - 1;

            mTextNum.setText(num + "/人次");
            // The total is price times count over 100. With price 3500 and num 2, that is 7000 /
            // 100f = 70.0.
            mTextPay.setText("￥" + RxUtil.getDoubleDecimal(price * num / 100f));
        });
        mImageJia.setOnClickListener(v -> {
            // No upper limit is applied to the count.
            num = num + 1;
            mTextNum.setText(num + "/人次");
            mTextPay.setText("￥" + RxUtil.getDoubleDecimal(price * num / 100f));
        });
        mTextTijiao.setOnClickListener(v -> {
            // Sends the current count. The server's reply arrives later in setSiteCommit.
            mPresenter.setSiteCommit(id, num);
        });
    }


    /**
     * Builds a new dialog on every tap. The share text reads name at that moment, so the venue
     * name appears only after a commit reply has set it.
     */
    private void showDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View share_view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        LinearLayout weixin = (LinearLayout) share_view.findViewById(R.id.weixin);
        LinearLayout qq = (LinearLayout) share_view.findViewById(R.id.qq);
        LinearLayout weibo = (LinearLayout) share_view.findViewById(R.id.weibo);
        LinearLayout friend= (LinearLayout) share_view.findViewById(R.id.friend);
        bottomSheetDialog.setContentView(share_view);

        UMWeb web = new UMWeb("http://www.swimshare.example");
        web.setTitle("夏日炎炎！我刚上浪花预约了附近最实惠的游泳池！你也快来！");//标题
        UMImage image = new UMImage(this, R.drawable.ic_launcher);//图片资源
        web.setThumb(image);  //缩略图
        web.setDescription(name + "和我一起组队去游泳吧！");//描述

        // This second share content differs only in that its description also carries the link.
        // Sina Weibo uses it, and the other three platforms use web.
        UMWeb web1 = new UMWeb("http://www.swimshare.example");
        web1.setTitle("夏日炎炎！我刚上浪花预约了附近最实惠的游泳池！你也快来！");//标题
        UMImage image1 = new UMImage(this, R.drawable.ic_launcher);//图片资源
        web1.setThumb(image1);  //缩略图
        web1.setDescription(name + "和我一起组队去游泳吧！http://www.swimshare.example");//描述

        // Each button starts one share with shareListener as the callback, then closes the sheet
        // right after starting it.
        weixin.setOnClickListener(v -> {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
                }

        );
        qq.setOnClickListener(v -> {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        }

        );
        weibo.setOnClickListener(v -> {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web1)
                            .setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        }

        );
        friend.setOnClickListener(v -> {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        }

        );
        bottomSheetDialog.show();
    }

    /**
     * Reports a share result as a long toast: success, failure with the error message, or cancel.
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(SwimActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SwimActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SwimActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void setSiteCommit(SiteCommit siteCommit) {

        // Keeps the earlier name when the reply's venue name is null or empty.
        if(!Strings.isNullOrEmpty(siteCommit.getVenue_name()))
            name=siteCommit.getVenue_name();
        Intent intent = new Intent(this, SiteCommitActivity.class);
        intent.putExtra("siteCommit", siteCommit);
        // Tells SiteCommitActivity the order came from the swim flow, and how many tickets.
        intent.putExtra("isSwin", true);
        intent.putExtra("swinNum", num);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases share SDK state tied to this activity when it is destroyed.
        UMShareAPI.get(this).release();

    }
}
