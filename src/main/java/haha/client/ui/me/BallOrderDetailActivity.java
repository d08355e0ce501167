/*
 * Shows the detail of one ball-game booking order and lets the user pay for it, cancel it, call
 * the venue or chat with the organiser. The order id comes from the "ball_id" extra and is sent to
 * the presenter. The presenter answers through the BalanceConstance.View callbacks, and
 * getBallDetailSucceed hands the loaded BallDetail to setData. setData fills the views and stores
 * the ids and phone number that the click listeners read later, so those listeners only act on
 * real data once a load has finished. Payment goes out through the presenter, comes back in
 * YuQiuWXZFBPay or YuQiuYEPay, and third-party payment results arrive in onActivityResult.
 */
package haha.client.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.common.base.Strings;
import com.pingplusplus.android.Pingpp;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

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
import haha.client.util.DateUtils;
import haha.client.util.DensityUtil;
import haha.client.util.RxUtil;
import haha.client.util.SnackbarUtil;
import haha.client.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 约球详情
 */

public class BallOrderDetailActivity extends RootActivity<BalancePresenter> implements BalanceConstance.View, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.status_one)
    RelativeLayout statusOne;
    @BindView(R.id.status_two)
    TextView statusTwo;
    @BindView(R.id.status_three)
    TextView statusThree;
    @BindView(R.id.site_status)
    TextView collect;
    @BindView(R.id.cancel)
    TextView statusOneCancel;
    @BindView(R.id.root_collect)
    RelativeLayout rootCollect;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.order_site_status)
    TextView money;
    @BindView(R.id.order_site_time)
    TextView no;
    @BindView(R.id.order_pay_status)
    TextView status;
    @BindView(R.id.order_pay_type)
    TextView style;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.site_site)
    TextView site;
    @BindView(R.id.site_time)
    TextView time;
    @BindView(R.id.order_site_site)
    TextView orderTime;
    @BindView(R.id.address)
    TextView detail;
    @BindView(R.id.view_main)
    RelativeLayout viewMain;
    @BindView(R.id.view_no)
    View viewNo;
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.message)
    ImageView message;
    /**
     * Created in init and used only by callPhone_item to ask for the CALL_PHONE permission at
     * click time.
     */
    private RxPermissions rxPermissions;
    /**
     * Venue phone number taken from the loaded share; it stays null until a load supplies a
     * non-empty number.
     */
    private String mobile;
    /**
     * Last loaded detail; the chat button does nothing while this is null.
     */
    private BallDetail ballDetail;
    /**
     * Server id of the loaded order, passed to cancelBall; it is 0 until the first successful
     * load.
     */
    private int ballOrder;
    /**
     * Id of the share the order belongs to, sent as "ball_id" when opening BallDetailActivity; it
     * is 0 before loading.
     */
    private int orderid;
    /**
     * Id received in the intent, used both to fetch the detail and to pay for it.
     */
    private int id;
    /**
     * Venue id forwarded to CollectDetailActivity; it stays 0 when the share has no venue.
     */
    private int collectid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setToolBar(toolbar, tvToolbar, "订单详情");
        // A missing extra gives 0, and that 0 is still sent to the presenter.
        id = getIntent().getIntExtra("ball_id", 0);

        // Listeners are attached before the fetch, but they read fields only when clicked, so a
        // click before the load completes uses the default zeros.
        initListener();
        rxPermissions = new RxPermissions(this);

        // The result comes back asynchronously through getBallDetailSucceed on success or
        // getBallDetailField on failure.
        mPresenter.getBallOrderDetail(id);
        message.setOnClickListener(v -> {
            if (ballDetail != null) {
                // Opens a RongIM private chat whose target id is the organiser's user id turned into
                // a string and whose title is the organiser's nickname.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, "" + ballDetail.getShare().getUser().getId(), ballDetail.getShare().getUser().getNickname());
            }
        });
    }

    private void initListener() {
        detail.setOnClickListener(v -> {
            Intent intent = new Intent(this, BallDetailActivity.class);
            intent.putExtra("ball_id", orderid);
            startActivity(intent);
        });
        phone.setOnClickListener(v -> callPhone_item());
        rootCollect.setOnClickListener(v -> {
            Intent intent = new Intent(this, CollectDetailActivity.class);
            intent.putExtra("id", collectid);
            startActivity(intent);
        });
        pay.setOnClickListener(v -> setPopCity());
    }

    /**
     * Builds a fresh popup on each tap of the pay button, a full-width panel 141dp tall that
     * darkens the background to 0.7 alpha and closes on an outside touch.
     */
    public void setPopCity() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_sitechange, null);
        ImageView wxImage = (ImageView) view.findViewById(R.id.image_wx);
        ImageView zfbImage = (ImageView) view.findViewById(R.id.image_zfb);
        ImageView qbImage = (ImageView) view.findViewById(R.id.imageqb);
        // Payment uses the intent id with the channel strings "wx" or "alipay"; the wallet option
        // goes through a separate presenter call, and the third argument is always empty.
        wxImage.setOnClickListener(v -> mPresenter.YuQiuWXZFBPay(id + "", "wx", ""));
        zfbImage.setOnClickListener(v -> mPresenter.YuQiuWXZFBPay(id + "", "alipay", ""));
        qbImage.setOnClickListener(v -> mPresenter.YuQiuYEPay(id + "", ""));
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 141))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create();
        // Anchored under viewNo, so the panel drops down below that view.
        popWindow.showAsDropDown(viewNo);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ball_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Callbacks this screen has no use for are left empty; only the detail, comment and
     * booking-payment results update the UI.
     */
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
    public void setSucceed(String message) {

    }

    @Override
    public void setField(String message) {

    }

    @Override
    public void authField(String message) {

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
    public void WXZFBPay(Charge charge) {

    }

    @Override
    public void YEPay(Message message) {

    }

    @Override
    public void BallField(String message) {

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
    public void SpeakField(String message) {

    }

    @Override
    public void getSiteDetailSucceed(SiteDetailBean siteDetailBean) {

    }

    @Override
    public void getSiteDetailField(String message) {

    }

    @Override
    public void CommentSucceed(String message) {
        // Shows the message and reloads the order, so setData runs again and the status area
        // reflects the change.
        SnackbarUtil.show(viewMain, message);
        mPresenter.getBallOrderDetail(id);
    }

    @Override
    public void CommentField(String message) {
        SnackbarUtil.show(viewMain, message);
    }

    @Override
    public void getInfo(LoginOkBean loginOkBean) {

    }

    @Override
    public void getBallDetailSucceed(BallDetail ballDetail) {
        // A null detail leaves the screen as it was, without a message.
        if (ballDetail != null) {
            setData(ballDetail);
        }
    }

    @Override
    public void YuQiuWXZFBPay(Charge charge) {
        // Passes the server-built charge to Ping++, which opens the chosen payment app; the
        // outcome returns through onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(BallOrderDetailActivity.this, charge.getCharge());
    }

    /**
     * Wallet payment finishes on the server, so success is only a toast and the page is not
     * reloaded.
     */
    @Override
    public void YuQiuYEPay(Message message) {
        ToastUtil.shortLong("支付成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*支付页面返回处理*/
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK is handled, and it shows the raw pay_result string from Ping++; any
            // other result code shows nothing.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                ToastUtil.shortLong(result);
            }
        }
    }

    /**
     * Can run more than once (after a comment succeeds), so it overwrites every field and listener
     * it touches instead of adding to them.
     */
    private void setData(BallDetail ballDetail) {
        this.ballDetail = ballDetail;
        ballOrder = ballDetail.getId();
        status.setText(Constants.BALL_STATUS[ballDetail.getStatus()]);
        orderTime.setText(DateUtils.getDate(Long.valueOf(ballDetail.getCreated_at())));
        no.setText(ballDetail.getOrder_no());
        if (ballDetail.getPayment() != null) {
            // The amount is divided by 100 before formatting, so a stored 2550 shows as 25.5
            // before RxUtil adds decimals and styling.
            money.setText(RxUtil.getSpannable(RxUtil.getDoubleDecimal(ballDetail.getPayment().getAmount() / 100f)));
            style.setText(ballDetail.getPayment().getType());
        }
        if (ballDetail.getShare() != null) {
            orderid = ballDetail.getShare().getId();
            if (ballDetail.getShare().getUser() != null) {
                // Gender 0 selects the nan icon, and any other value selects nv.
                if (ballDetail.getShare().getUser().getGender() == 0) {
                    sex.setImageResource(R.mipmap.nan);
                } else {
                    sex.setImageResource(R.mipmap.nv);
                }
            }
            // Each yard becomes "name  start - end", with a blank line between entries. Two yards
            // A 9:00–10:00 and B 10:00–11:00 give "A  9:00 - 10:00\n \nB  10:00 - 11:00".
            if (ballDetail.getShare().getYards().size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < ballDetail.getShare().getYards().size(); i++) {
                    if (i != ballDetail.getShare().getYards().size() - 1) {
                        stringBuffer.append(ballDetail.getShare().getYards().get(i).getName() + "  " + ballDetail.getShare().getYards().get(i).getStart() + " - " + ballDetail.getShare().getYards().get(i).getEnd() + "\n \n");
                    } else {
                        stringBuffer.append(ballDetail.getShare().getYards().get(i).getName() + "  " + ballDetail.getShare().getYards().get(i).getStart() + " - " + ballDetail.getShare().getYards().get(i).getEnd());
                    }
                    // Set on every pass, so the view ends up with the full text after the last
                    // yard.
                    site.setText(stringBuffer);
                }
            }
            time.setText(DateUtils.getYearDate(Long.valueOf(ballDetail.getShare().getDate())));
            if (ballDetail.getShare().getVenue() != null) {
                collectid = ballDetail.getShare().getVenue().getId();
                // An empty phone number keeps any earlier value of mobile rather than clearing it.
                if (!Strings.isNullOrEmpty(ballDetail.getShare().getVenue().getPhone())) {
                    mobile = ballDetail.getShare().getVenue().getPhone();
                }
            }
            if (ballDetail.getShare().getUser() != null) {
                if (!Strings.isNullOrEmpty(ballDetail.getShare().getUser().getAvatar())) {
                    // Loads the avatar as a Bitmap and sets it directly on the circular view
                    // once ready; nothing changes when loading fails.
                    Glide.with(this).load(ballDetail.getShare().getUser().getAvatar()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            image.setImageBitmap(resource);
                        }
                    });
                }
            }
            if (ballDetail.getShare().getUser() != null) {
                if (!Strings.isNullOrEmpty(ballDetail.getShare().getUser().getNickname())) {
                    name.setText(ballDetail.getShare().getUser().getNickname());
                }
            }
            if (ballDetail.getShare().getVenue() != null && !Strings.isNullOrEmpty(ballDetail.getShare().getVenue().getName())) {
                collect.setText(ballDetail.getShare().getVenue().getName());
            }

        }
        // The status code picks which of the three action areas shows. 5 also replaces the status
        // text with "退款中". Codes not handled below leave visibility as the layout or the previous
        // load set it.
        if (ballDetail.getStatus() == 5) {
            statusOne.setVisibility(View.GONE);
            statusTwo.setVisibility(View.GONE);
            statusThree.setVisibility(View.VISIBLE);
            status.setText("退款中");
            statusThree.setText("你已取消该约球");
        }
        if (ballDetail.getStatus() == 3
                || ballDetail.getStatus() == 4
                || ballDetail.getStatus() == 6
                || ballDetail.getStatus() == 7) {
            statusOne.setVisibility(View.GONE);
            statusTwo.setVisibility(View.GONE);
            statusThree.setVisibility(View.GONE);
        }
        // Codes 1 and 2 offer cancellation through a confirmation dialog, because the money goes
        // back to the balance.
        if (ballDetail.getStatus() == 1 || ballDetail.getStatus() == 2) {
            statusOne.setVisibility(View.GONE);
            statusTwo.setVisibility(View.VISIBLE);
            statusThree.setVisibility(View.GONE);
            statusTwo.setText("取消约球");
            // Reassigning the listener on each load makes it always cancel the current ballOrder.
            statusTwo.setOnClickListener(v -> {
                new AlertDialog.Builder(this)
                        .setTitle("确认退出该球局吗？")
                        .setMessage("建议与发起者沟通h后退出，退出后款项将退回余额中")
                        .setPositiveButton("确定", (dialog, which) -> {
                            mPresenter.cancelBall(ballOrder);
                            dialog.dismiss();
                        }).setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();

            });
        }
        // Unpaid orders show the pay and cancel area. Cancelling here needs no confirmation, since
        // nothing has been paid yet.
        if (ballDetail.getStatus() == 0) {//待支付
            statusOne.setVisibility(View.VISIBLE);
            statusTwo.setVisibility(View.GONE);
            statusThree.setVisibility(View.GONE);
            statusOneCancel.setOnClickListener(v -> {
                mPresenter.cancelBall(ballOrder);
            });
        }
        // Code 8 shows the cancelled notice but keeps the status text taken from
        // Constants.BALL_STATUS.
        if (ballDetail.getStatus() == 8) {
            statusOne.setVisibility(View.GONE);
            statusTwo.setVisibility(View.GONE);
            statusThree.setVisibility(View.VISIBLE);
            statusThree.setText("你已取消该约球");
        }
    }

    @Override
    public void getBallDetailField(String message) {
        SnackbarUtil.show(viewMain, message);
    }

    @Override
    public void cancelSite(String message) {

    }

    @Override
    public void getYueQiuDingDan(Join join) {

    }

    /**
     * Asks for CALL_PHONE first. When it is granted and a number is known it dials straight away
     * with ACTION_CALL; when it is denied it shows a snackbar; with no number nothing happens.
     */
    private void callPhone_item() {
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        if (!Strings.isNullOrEmpty(mobile)) {
                            Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                            // Rechecks the permission just before startActivity, because
                            // ACTION_CALL throws a SecurityException when the permission is not
                            // held.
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
    public void onClick(View v) {

    }
}
