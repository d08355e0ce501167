/*
 * Shows one venue booking order and drives every follow-up action on it. The order id comes from
 * the launching intent, and the presenter fetches the details in init and again on every onResume.
 * The results come back through getSiteDetailSucceed into setData, which fills the views, stores
 * the venue and order fields that later clicks read, and picks the status bar that fits the
 * order's status code. From the bar the user can share, pay, cancel, ask for a refund, rebook,
 * review or request an invoice. Online payment goes to Ping++, whose result returns in
 * onActivityResult; balance payment and cancel return through presenter callbacks.
 */
package haha.client.ui.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.common.base.Strings;
import com.pingplusplus.android.Pingpp;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import haha.client.R;
import haha.client.app.Constants;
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
import haha.client.ui.site.SiteManagementActivity;
import haha.client.util.DateUtils;
import haha.client.util.DensityUtil;
import haha.client.util.RxUtil;
import haha.client.util.SnackbarUtil;
import haha.client.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the whole BalanceConstance.View interface, but only the site-detail, payment and
 * cancel callbacks do anything here; the rest stay empty because the interface requires them.
 */
public class SiteOrderDetailActivity extends RootActivity<BalancePresenter> implements BalanceConstance.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.site_status)
    TextView status;
    @BindView(R.id.order_no)
    TextView no;
    @BindView(R.id.site_time)
    TextView time;
    @BindView(R.id.site_site)
    TextView site;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.site_total)
    TextView siteTotal;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.stipulate)
    TextView stipulate;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.more_one)
    RelativeLayout moreOne;
    @BindView(R.id.more_two)
    RelativeLayout moreTwo;
    @BindView(R.id.more_three)
    RelativeLayout moreThree;
    /**
     * True while the three extra rows moreOne to moreThree are expanded; only the more click
     * listener flips it, and its label and arrow icon change together with it.
     */
    private boolean isLook = false;
    @BindView(R.id.pay_style)
    TextView payStyle;
    @BindView(R.id.site_card)
    TextView siteCard;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.status_one)
    RelativeLayout statusOne;
    @BindView(R.id.site_total_money)
    TextView siteTotalMoney;
    /**
     * Created in init; callPhone uses it, so a phone click must not come before init has run.
     */
    private RxPermissions permissions;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tuikuan)
    TextView tui;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.status_two)
    TextView statusTwo;
    @BindView(R.id.status_three)
    TextView statusThree;
    @BindView(R.id.detail)
    RelativeLayout detail;
    /**
     * Order id read from the "trian_id" extra, 0 when absent; used for fetching, paying,
     * cancelling, refunding, invoicing and the linked ball detail.
     */
    private int id;
    @BindView(R.id.view_no)
    View viewNo;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.image_one)
    ImageView imageOne;
    /**
     * Taken from the venue in setData and passed to MapActivity together with collectName and
     * collectAddress when the address is tapped.
     */
    private double longitude;
    private double latitude;
    @BindView(R.id.view_main)
    RelativeLayout viewMain;
    /**
     * Set by setData only when the venue phone is non-empty; callPhone dials it.
     */
    private String dialogPhone;
    private String collectName;
    private String collectAddress;
    /**
     * Latest detail handed to setData; the modification click reads its resigned flag.
     */
    private SiteDetailBean siteDetailBean;
    /**
     * siteId (the venue id) and cateId (the order's category) are taken in setData; they and
     * isChange are sent as extras to SiteManagementActivity.
     */
    private int siteId = 0;
    private int cateId = 1;
    private boolean isChange = true;
    private int orderId = 0;
    @BindView(R.id.modification)
    TextView mTextModification;



    /**
     * init uses the toolbar, the bound views and mPresenter, so it must run after super.onCreate.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Builds a bottom sheet with four share targets. The description joins the current text of
     * name, time and site, so it reflects the last setData. The SINA target gets its own UMWeb
     * whose description also carries the link.
     */
    private void showDialog() {
        BottomSheetDialog contentView = new BottomSheetDialog(this);
        View sharedView = getLayoutInflater().inflate(R.layout.dialog_share, null);
        LinearLayout weixin = (LinearLayout) sharedView.findViewById(R.id.weixin);
        LinearLayout qq = (LinearLayout) sharedView.findViewById(R.id.qq);
        LinearLayout weibo = (LinearLayout) sharedView.findViewById(R.id.weibo);
        LinearLayout friend = (LinearLayout) sharedView.findViewById(R.id.friend);
        contentView.setContentView(sharedView);

        UMWeb web = new UMWeb("http://www.sport-app.example");
        web.setTitle("运动派已经帮我们把场馆预定好啦！实惠又方便！");//标题
        UMImage thumb = new UMImage(this, R.drawable.ic_launcher);
        web.setThumb(thumb);  //缩略图

        web.setDescription("我已预订" + name.getText().toString() + time.getText().toString() + site.getText().toString());

        UMWeb weibos = new UMWeb("http://www.sport-app.example");
        weibos.setTitle("运动派已经帮我们把场馆预定好啦！实惠又方便！");//标题
        UMImage thumbs = new UMImage(this, R.drawable.ic_launcher);
        weibos.setThumb(thumbs);  //缩略图
        weibos.setDescription("我已预订" + name.getText().toString() + time.getText().toString() + site.getText().toString() + "http://www.sport-app.example");

        // Each target starts a ShareAction for its SHARE_MEDIA constant, with shareListener as the
        // callback, and then closes the sheet.
        weixin.setOnClickListener(view -> {
            new ShareAction(SiteOrderDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
            contentView.dismiss();
        });
        qq.setOnClickListener(view -> {
            new ShareAction(SiteOrderDetailActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
            contentView.dismiss();

        });
        weibo.setOnClickListener(view -> {
            new ShareAction(SiteOrderDetailActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(weibos).setCallback(shareListener).share();
            contentView.dismiss();
        });
        friend.setOnClickListener(view -> {
            new ShareAction(SiteOrderDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
            contentView.dismiss();

        });

        contentView.show();

    }

    /**
     * Reports the share outcome as a long toast; the error toast appends the throwable's message.
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {//分享开始的回调

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(SiteOrderDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(SiteOrderDetailActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(SiteOrderDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Wires the static click listeners, reads the order id and requests the details; listeners
     * that depend on the data are added later in setData.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void init() {
        setToolBar(toolbar, tvToolbar, "订单详情");
        imageOne.setVisibility(View.VISIBLE);

        // The share icon is made visible here, so sharing is offered only on this screen.
        imageOne.setOnClickListener(view -> {
            showDialog();
        });
        id = getIntent().getIntExtra("trian_id", 0);
        // The linked ball detail is opened with the same order id under the "ball_id" key.
        detail.setOnClickListener(view -> {
            Intent intent = new Intent(SiteOrderDetailActivity.this, BallDetailActivity.class);
            intent.putExtra("ball_id", id);
            startActivity(intent);
        });
        stipulate.setOnClickListener(view -> {
            Intent intent = new Intent(SiteOrderDetailActivity.this, AboutMoney.class);
            startActivity(intent);

        });
        // Toggles between collapsed and expanded: swaps the label and arrow drawable, shows or
        // hides the three extra rows, then flips isLook.
        more.setOnClickListener(view -> {
            if (isLook) {
                more.setText("查看更多");
                Drawable drawable = getDrawable(R.drawable.icon_xialai);
                if (drawable != null) {
                    // setCompoundDrawables draws using the drawable's own bounds, so without
                    // setBounds the icon would have zero size and not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                more.setCompoundDrawables(null, null, drawable, null);
                moreOne.setVisibility(View.GONE);
                moreTwo.setVisibility(View.GONE);
                moreThree.setVisibility(View.GONE);
                isLook = false;
            } else {
                more.setText("收起查看");
                Drawable drawable = getDrawable(R.drawable.icon_zhangkai);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                more.setCompoundDrawables(null, null, drawable, null);
                moreOne.setVisibility(View.VISIBLE);
                moreTwo.setVisibility(View.VISIBLE);
                moreThree.setVisibility(View.VISIBLE);
                isLook = true;
            }

        });
        // Must be created here in init, before any phone tap can reach callPhone.
        permissions = new RxPermissions(this);
        // onResume sends this same request again each time the activity comes back to the front,
        // so the screen refreshes after the refund, payment or rebooking screens close.
        mPresenter.getSiteDetails(id);
        mTextModification.setOnClickListener(view -> {

            // An order that has already been rebooked (resigned true) is blocked with a toast;
            // otherwise SiteManagementActivity opens with the venue id, category, change flag and
            // order id.
            if (!siteDetailBean.isResigned()) {
                Intent intent = new Intent(this, SiteManagementActivity.class);
                intent.putExtra("id", siteId);
                intent.putExtra("cate_id", cateId);
                intent.putExtra("isChange", isChange);
                intent.putExtra("orderId", id);
                startActivity(intent);
            } else {
                ToastUtil.shortLong("已经改签过后不能在改签");
            }

        });
        // Opens the payment-method popup anchored below viewNo.
        pay.setOnClickListener(view -> {
            setPopCity();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the Umeng share resources held for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * Inflates three payment icons. WeChat and Alipay go through presenter.WXZFBPay with channel
     * "wx" or "alipay", and the charge returns in WXZFBPay(Charge). Balance goes through
     * presenter.YEPay, which answers in YEPay(Message). The order id is sent as a string, e.g. 42
     * becomes "42". The popup is full width and 141dp tall, converted to pixels by DensityUtil,
     * with the background dimmed to alpha 0.7.
     */
    public void setPopCity() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.view_sitechange, null);
        ImageView image_wx =  contentView.findViewById(R.id.image_wx);
        ImageView image_zfb =  contentView.findViewById(R.id.image_zfb);
        ImageView image_qb =  contentView.findViewById(R.id.imageqb);

        image_wx.setOnClickListener(v -> {
            mPresenter.WXZFBPay(id+"", "wx", "");//微信
        });
        image_qb.setOnClickListener(v -> {
            mPresenter.YEPay(id+"", "");//余额支付
        });
        image_zfb.setOnClickListener(v -> {
            mPresenter.WXZFBPay(id+"", "alipay", "");//支付宝
        });



        //创建并显示popWindow
        new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this,141))//显示大小
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .create()//创建PopupWindow
                .showAsDropDown(viewNo);//显示PopupWindow
    }

    /**
     * Refetching here keeps the status and buttons current after a refund, rebooking, payment or
     * review done on another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getSiteDetails(id);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_site_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Fills the screen from one detail object. It first stores the fields later clicks need, then
     * fills the venue views, the order fields and the amounts, and finally runs the status switch.
     * Each status branch sets the visibility of root, the three status views and detail, so a
     * later refresh with a new status replaces the earlier layout.
     */
    @SuppressLint("SetTextI18n")
    private void setData(SiteDetailBean siteDetail) {
        this.siteDetailBean = siteDetail;
        if (siteDetail != null) {
            if (siteDetail.getVenue() != null) {
                siteId = siteDetail.getVenue().getId();
                longitude = siteDetail.getVenue().getLongitude();
                latitude = siteDetail.getVenue().getLatitude();
                collectName = siteDetail.getVenue().getName();
                collectAddress = siteDetail.getVenue().getAddress();
            }
            cateId = siteDetail.getCate_id();
            // Reset on every load so the rebooking screen always gets true.
            isChange = true;
            orderId= siteDetail.getId();
        }
        if (siteDetail != null && siteDetail.getVenue() != null) {
            name.setText(Strings.isNullOrEmpty(siteDetail.getVenue().getName()) ? "" : siteDetail.getVenue().getName());
            // The address click listener is attached only when an address exists, so an empty
            // address is not clickable.
            if (!Strings.isNullOrEmpty(siteDetail.getVenue().getAddress())) {
                address.setText(siteDetail.getVenue().getAddress());
                address.setOnClickListener(view -> {
                    Intent intent = new Intent(SiteOrderDetailActivity.this, MapActivity.class);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("collect_name", collectName);
                    intent.putExtra("collect_info", collectAddress);
                    startActivity(intent);
                });

            }
            // The venue image is loaded with Glide only when a URL is present; otherwise the view
            // keeps its current image.
            if(!Strings.isNullOrEmpty(siteDetail.getVenue().getImage())){
            Glide.with(SiteOrderDetailActivity.this).load(siteDetail.getVenue().getImage()).into(image);}
            if (!Strings.isNullOrEmpty(siteDetail.getVenue().getPhone())) {
                dialogPhone =siteDetail.getVenue().getPhone();
                phone.setOnClickListener(view -> callPhone());
            }
        }
        if (siteDetail!= null){
            no.setText(Strings.isNullOrEmpty(siteDetail.getOrder_no()) ? "" : siteDetail.getOrder_no());
            // The status code is used directly as the index into Constants.SITE_STATUS to get the
            // status text.
            status.setText(Constants.SITE_STATUS[siteDetail.getStatus()]);
            if (siteDetail.getDate() != null) {
                // Shows the year date followed by the weekday in parentheses; getWeekOfDate takes
                // a String, so the date is joined with "".
                time.setText(DateUtils.getYearDate(siteDetail.getDate()) + " ("+DateUtils.getWeekOfDate(siteDetail.getDate()+"")+" )");
            }
            // One line per yard: name, start - end, and price in cents divided by 100.0 (5000
            // gives 50.0 before formatting). Every yard but the last ends with a newline, a space
            // and another newline, leaving a blank line between entries, and uses five spaces
            // before the price instead of two. With no yards the site text is left unchanged.
            if (siteDetail.getYards().size() > 0) {
                StringBuffer siteName = new StringBuffer();
                for (int a = 0; a < siteDetail.getYards().size(); a++) {
                    if (a == siteDetail.getYards().size() - 1) {
                        siteName.append(siteDetail.getYards().get(a).getName()).append("  ").append(siteDetail.getYards().get(a).getStart()).append(" - ").append(siteDetail.getYards().get(a).getEnd()).append("  ").append(RxUtil.getDoubleDecimal(siteDetail.getYards().get(a).getPrice()/100.0));
                    } else {
                        siteName.append(siteDetail.getYards().get(a).getName()).append("  ").append(siteDetail.getYards().get(a).getStart()).append(" - ").append(siteDetail.getYards().get(a).getEnd()).append("     ").append(RxUtil.getDoubleDecimal(siteDetail.getYards().get(a).getPrice()/100.0)).append("\n").append(" ").append("\n");
                    }
                }
                site.setText(siteName);
            }
            mobile.setText(Strings.isNullOrEmpty(siteDetail.getMobile()) ? "" : siteDetail.getMobile());
            // Amounts are stored in cents; 12050 becomes 120.5 before RxUtil.getDoubleDecimal
            // formats it.
            siteTotalMoney.setText(RxUtil.getDoubleDecimal(siteDetail.getAmount()/100.0));
            // Paid amount, discount and payment type are shown only when a payment record exists;
            // the discount gets a leading "- ".
            if (siteDetail.getPayment()!= null) {
                siteTotal.setText(RxUtil.getDoubleDecimal(siteDetail.getPayment().getAmount()/100.0));
                payStyle.setText(RxUtil.getDoubleDecimal(siteDetail.getPayment().getAmount()/100.0));
                siteCard.setText("- " + RxUtil.getDoubleDecimal(siteDetail.getPayment().getDiscount()/100.0));
                type.setText(siteDetail.getPayment().getType());
            }

            // Statuses 1 and 2 show the refund bar. The refund screen gets the paid amount under
            // "INDEX" when a payment exists, plus the order id.
            if (siteDetail.getStatus() == 1 || siteDetail.getStatus() == 2) {
                root.setVisibility(View.VISIBLE);
                tui.setOnClickListener(view -> {
                    Intent intent = new Intent(SiteOrderDetailActivity.this, RefundActivity.class);
                    if (siteDetail.getPayment() != null)
                        intent.putExtra("INDEX", "" + RxUtil.getDoubleDecimal(siteDetail.getPayment().getAmount()/100.0));
                    intent.putExtra("ball_id", id);
                    startActivity(intent);
                });
                // A shared order shows only statusThree with its published text and keeps the
                // ball-detail link visible.
                if (siteDetail.isShare()) {
                    statusThree.setVisibility(View.VISIBLE);
                    statusTwo.setVisibility(View.GONE);
                    statusOne.setVisibility(View.GONE);
                    statusThree.setText("已发布约球");
                    detail.setVisibility(View.GONE);
                    detail.setVisibility(View.VISIBLE);

                } else {
                    // Only status 2 offers publishing a ball game. The PactBallActivity intent is
                    // built once, outside the listener, and carries the order id.
                    if (siteDetail.getStatus() == 2) {
                        statusTwo.setVisibility(View.VISIBLE);
                        statusTwo.setText("立即发布约球,共担费用");
                        Intent intent = new Intent(SiteOrderDetailActivity.this, PactBallActivity.class);
                        intent.putExtra("id", id);
                        statusTwo.setOnClickListener(view -> {

                            startActivity(intent);
                        });
                    } else {
                        statusTwo.setVisibility(View.GONE);
                    }
                    statusThree.setVisibility(View.GONE);
                    statusOne.setVisibility(View.GONE);
                    detail.setVisibility(View.GONE);
                }
            }
            // Status 3 hides the refund bar and turns statusTwo into a review button;
            // SiteCommentActivity gets the detail's id and a ball flag of 1.
            if (siteDetail.getStatus() == 3) {
                root.setVisibility(View.GONE);
                statusThree.setVisibility(View.GONE);
                statusTwo.setVisibility(View.VISIBLE);
                statusOne.setVisibility(View.GONE);
                statusTwo.setText("立即评价");
                detail.setVisibility(View.GONE);
                statusTwo.setOnClickListener(view -> {
                    Intent intent = new Intent(SiteOrderDetailActivity.this, SiteCommentActivity.class);
                    intent.putExtra("ball_id", siteDetail.getId());
                    intent.putExtra("ball", 1);
                    startActivity(intent);
                });
            }
            // Status 0 shows only statusOne. Cancel calls the presenter, and the cancelSite
            // callback reloads the details so the new status appears.
            if (siteDetail.getStatus() == 0) {
                root.setVisibility(View.GONE);
                statusThree.setVisibility(View.GONE);
                statusTwo.setVisibility(View.GONE);
                statusOne.setVisibility(View.VISIBLE);
                detail.setVisibility(View.GONE);
                cancel.setOnClickListener(view -> mPresenter.cancelSite(id));
            }
            // Statuses 7 and 8 show only a refund message in statusThree; detail is not touched
            // here, so it keeps whatever visibility it had before.
            if (siteDetail.getStatus() == 7) {
                root.setVisibility(View.GONE);
                statusThree.setVisibility(View.VISIBLE);
                statusTwo.setVisibility(View.GONE);
                statusOne.setVisibility(View.GONE);
                statusThree.setText("已申请退款,请耐心等待");
            }
            if (siteDetail.getStatus() == 8) {
                root.setVisibility(View.GONE);
                statusThree.setVisibility(View.VISIBLE);
                statusTwo.setVisibility(View.GONE);
                statusOne.setVisibility(View.GONE);
                statusThree.setText("该订单已退款成功");
            }
            // Status 4 turns statusTwo into an invoice button. InvoiceActivity gets the order id
            // in the ids list, the real amount in cents and the order type "yards".
            if (siteDetail.getStatus() == 4) {
                root.setVisibility(View.GONE);
                statusThree.setVisibility(View.GONE);
                statusTwo.setVisibility(View.VISIBLE);
                statusOne.setVisibility(View.GONE);
                statusTwo.setText("开具发票");
                statusTwo.setOnClickListener(view -> {
                    Intent intent = new Intent(SiteOrderDetailActivity.this,InvoiceActivity.class);
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(id);
                    intent.putIntegerArrayListExtra("ids", ids);
                    intent.putExtra("price", "" + siteDetail.getReal_amount());
                    intent.putExtra("type", "yards");
                    startActivity(intent);
                });
            }

            // Statuses 5 and 6 show only a fixed message in statusThree.
            if (siteDetail.getStatus() == 5) {
                root.setVisibility(View.GONE);
                statusThree.setVisibility(View.VISIBLE);
                statusTwo.setVisibility(View.GONE);
                statusOne.setVisibility(View.GONE);
                statusThree.setText("已取消");
            }
            if (siteDetail.getStatus() == 6) {
                root.setVisibility(View.GONE);
                statusThree.setVisibility(View.VISIBLE);
                statusTwo.setVisibility(View.GONE);
                statusOne.setVisibility(View.GONE);
                statusThree.setText("已拒绝");
            }
        }
    }

    /**
     * Asks for CALL_PHONE at run time through RxPermissions. If granted and a number is stored, it
     * checks the permission once more before firing ACTION_CALL with a tel: URI; if refused, it
     * shows a snackbar on viewMain.
     */
    public void callPhone() {
        permissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                if (!Strings.isNullOrEmpty(dialogPhone)) {
                    Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialogPhone));
                    //开启系统拨号器
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intentPhone);
                    }
                }
            } else {
                SnackbarUtil.show(viewMain, "权限不够");
            }
        });
    }

    @Override
    public void WXZFBPay(Charge charge) {
        // Hands the charge to Ping++, which opens the payment channel; the outcome comes back in
        // onActivityResult under REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(SiteOrderDetailActivity.this, charge.getCharge());
    }
     @Override
    public void YuQiuWXZFBPay(Charge charge) {

    }

    /**
     * The balance payment result comes here straight from the presenter, not through
     * onActivityResult; it shows a success toast and reloads the order, as cancelSite does.
     */
    @Override
    public void YEPay(Message message) {
        ToastUtil.shortLong("支付成功");
        mPresenter.getSiteDetails(id);
    }
     @Override
    public void YuQiuYEPay(Message message) {

    }

    @Override
    public void authSucceed(String message) {

    }

    @Override
    public void OpenSucceed(OpenBean openBean) {

    }

    @Override
    public void OpenField(String message) {

    }

    @Override
    public void imageSucceed(String url) {

    }

    @Override
    public void imageField(String message) {

    }


    @Override
    public void getYueQiuDingDan(Join joins) {

    }




    @Override
    public void setSucceed(String message) {

    }

    @Override
    public void setField(String message) {

    }

    @Override
    public void authField(final String message) {

    }

    @Override
    public void sendSucceed(String message) {

    }

    @Override
    public void sendField(String message) {

    }

    @Override
    public void amendSucceed(String message) {

    }

    @Override
    public void amendField(String message) {

    }

    @Override
    public void BallSucceed(BallDetailBean ballDetailBean) {

    }

    @Override
    public void BallField(String s) {

    }

    @Override
    public void SpeakMoreSucceed(List<SprkeBean> ballDetailBean) {

    }

    @Override
    public void SpeakMoreField(String message) {

    }

    @Override
    public void SpeakSucceed(List<SprkeBean> sprkeBean) {

    }

    @Override
    public void SpeakField(String s) {

    }

    /**
     * A null result is ignored, so the previous display stays in place.
     */
    @Override
    public void getSiteDetailSucceed(SiteDetailBean site) {
        if (site != null) {
            setData(site);
        }
    }

    /**
     * A failed fetch leaves the screen as it was and shows nothing.
     */
    @Override
    public void getSiteDetailField(String message) {

    }

    @Override
    public void CommentSucceed(String message) {

    }

    @Override
    public void CommentField(String message) {

    }

    @Override
    public void getInfo(LoginOkBean loginOkBean) {

    }

    @Override
    public void getBallDetailSucceed(BallDetail ball) {

    }

    @Override
    public void getBallDetailField(String message) {

    }

    /**
     * After a cancel, the order is refetched so setData can switch the status bar.
     */
    @Override
    public void cancelSite(String message) {
        mPresenter.getSiteDetails(id);
    }






    /**
     * Handles only Ping++ payment results with RESULT_OK and shows the pay_result string as a
     * toast; other request codes and result codes do nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {

            if (resultCode == Activity.RESULT_OK) {

                String result = data.getExtras().getString("pay_result");

                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息

                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息


                ToastUtil.shortLong(result);

            }

        }

    }

}
