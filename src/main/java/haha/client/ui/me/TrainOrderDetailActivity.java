/*
 * Shows one training order, fetched by id through OrderDetailPresenter, and lets the user pay for
 * it, request a refund, leave a review or phone the venue, depending on the order's status.
 * onCreate and onResume both ask the presenter for the order. getTrainOrderSucceed hands the
 * result to setData, which shows or hides the pay, info and contact sections for that status and
 * reattaches the click handlers. Payment starts from the popup built in setPopCity: the two
 * channel icons get a charge that peiXunWXZFBPay passes to Ping++, whose outcome comes back in
 * onActivityResult, and the wallet icon completes in PeiXunYEPay. The order id read from the
 * launch intent is the shared key for every request.
 */
package haha.client.ui.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.common.base.Strings;
import com.pingplusplus.android.Pingpp;
import com.tbruyelle.rxpermissions2.RxPermissions;

import haha.client.R;
import haha.client.app.Constants;
import haha.client.base.RootActivity;
import haha.client.bean.Charge;
import haha.client.bean.TrainOrderBean;
import haha.client.model.rx.Message;
import haha.client.ui.me.constance.OrderDetailConstance;
import haha.client.ui.me.presenter.OrderDetailPresenter;
import haha.client.util.DateUtils;
import haha.client.util.DensityUtil;
import haha.client.util.RxUtil;
import haha.client.util.SnackbarUtil;
import haha.client.util.ToastUtil;

/**
 * mPresenter comes from the base class and is filled by the component injection in initInject;
 * this activity implements the view callbacks that the presenter reports results to.
 */
public class TrainOrderDetailActivity extends RootActivity<OrderDetailPresenter> implements OrderDetailConstance.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.message)
    TextView message;
    /**
     * Bound to the generic textView6 id but used as the refund action for statuses 1 and 2. Later
     * statuses set it INVISIBLE, so it keeps its space in the layout.
     */
    @BindView(R.id.textView6)
    TextView cancel;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.reality)
    TextView reality;
    @BindView(R.id.money_total)
    TextView moneyTotal;
    @BindView(R.id.favorable)
    TextView favorable;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.user_info)
    RelativeLayout userInfo;
    @BindView(R.id.root_pay)
    RelativeLayout rootPay;
    @BindView(R.id.contact)
    RelativeLayout contact;
    @BindView(R.id.view_main)
    RelativeLayout viewMain;

    /**
     * Created in onCreate and used by callPhoneItem to ask for CALL_PHONE only when a call is
     * actually attempted.
     */
    private RxPermissions rxPermissions;
    /**
     * Venue phone, written by the contact click handlers just before callPhoneItem runs. If the
     * venue has no phone, the previous value stays (null at first), and a null or empty value
     * makes the call do nothing.
     */
    private String mobile;
    @BindView(R.id.check1)
    AppCompatRadioButton mAppCompatRadioButton1;
    @BindView(R.id.check2)
    AppCompatRadioButton mAppCompatRadioButton2;
    /**
     * Anchor view; the payment popup drops down beneath it.
     */
    @BindView(R.id.view_no)
    View viewNo;
    /**
     * The most recently built payment popup, kept so each channel icon can dismiss it before
     * starting its request; every setPopCity call replaces it.
     */
    private CustomPopWindow customPopWindow;
    @BindView(R.id.root_pay_type)
    RelativeLayout rootPayType;
    @BindView(R.id.info)
    RelativeLayout info;
    @BindView(R.id.remain_time)
    TextView remainTime;
    /**
     * Order id from the "trian_id" extra, or 0 when the extra is absent. It is passed as an int
     * for loading, as a string for payment, and as "ball_id" to the refund screen.
     */
    private int id;
    @BindView(R.id.zhifubao)
    RelativeLayout zhifubao;
    @BindView(R.id.weixin)
    RelativeLayout weixin;
    @BindView(R.id.agreement)
    TextView agreement;

    /**
     * The ok* views form the info panel that is made visible for statuses 1 and above; it repeats
     * the status, address, time, buyer and amount shown elsewhere.
     */
    @BindView(R.id.ok_status)
    TextView okStatus;
    @BindView(R.id.ok_name)
    TextView okName;
    @BindView(R.id.ok_address)
    TextView okAddress;
    @BindView(R.id.ok_time)
    TextView okTime;
    @BindView(R.id.ok_money)
    TextView okMoney;
    @BindView(R.id.ok_reimburse)
    TextView okReimburse;
    @BindView(R.id.ok_pay)
    TextView okPay;
    @BindView(R.id.ok_finish)
    TextView okFinish;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(toolbar, tvToolbar, "订单详情");
        rxPermissions = new RxPermissions(this);
        // A missing extra yields 0, and that id is still sent to the presenter as is.
        id = getIntent().getIntExtra("trian_id", 0);
        // First load. onResume loads again right after this, so a fresh launch sends two requests,
        // and whichever response arrives last decides what the views show.
        mPresenter.getTrainOrder(id);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_train_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getTrainOrderSucceed(TrainOrderBean trainOrderBean) {
        // A null order is ignored, and the screen keeps whatever was drawn last.
        if (trainOrderBean != null) {
            setData(trainOrderBean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handlers are reattached on every resume; setOnClickListener replaces the previous
        // listener, so repeated resumes do not stack handlers.
        setCheck();
        // Reloading on each resume redraws the order when the user returns from the refund,
        // comment, payment or info screens, so a status changed there shows up here.
        mPresenter.getTrainOrder(id);

    }

    /**
     * 选择支付方式判断
     */
    private void setCheck() {
        // The two buttons are kept exclusive by hand: a tap checks the tapped button and clears
        // the other.
        mAppCompatRadioButton1.setOnClickListener(v -> {
            mAppCompatRadioButton2.setChecked(false);
        });
        mAppCompatRadioButton2.setOnClickListener(v -> {
            mAppCompatRadioButton1.setChecked(false);
        });
        // Opens the channel popup; setData attaches the same handler again for unpaid orders.
        okPay.setOnClickListener(v -> {
            setPopCity();
        });


    }

    /**
     * Inflates the channel layout, wires its three icons and shows the popup under viewNo. Each
     * icon dismisses the popup first, then starts its request with the id turned into a string, so
     * id 57 is sent as "57".
     */
    public void setPopCity() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_sitechange, null);
        ImageView image_wx = (ImageView) view.findViewById(R.id.image_wx);
        ImageView image_zfb = (ImageView) view.findViewById(R.id.image_zfb);
        ImageView imageqb = (ImageView) view.findViewById(R.id.imageqb);
        image_wx.setOnClickListener(v -> {
            if (customPopWindow != null) {
                customPopWindow.dissmiss();
            }
            // The channel string selects the provider of the charge that the presenter returns to
            // peiXunWXZFBPay; the third argument is always empty here.
            mPresenter.PeiXunWXZFBPay("" + id, "wx", "");
        });
        image_zfb.setOnClickListener(v -> {

            if (customPopWindow != null) {
                customPopWindow.dissmiss();
            }
            mPresenter.PeiXunWXZFBPay("" + id, "alipay", "");
        });

        imageqb.setOnClickListener(v -> {

            if (customPopWindow != null) {
                customPopWindow.dissmiss();
            }
            // The wallet path does not go through Ping++; the presenter answers through
            // PeiXunYEPay.
            mPresenter.peixunyue("" + id, "");
        });


        // Full width and 141dp tall, converted to pixels for the screen density by
        // DensityUtil.dip2px. The popup is focusable and outside-touchable, and the screen behind
        // it is dimmed at alpha 0.7 while it is open.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 141))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(viewNo);
    }

    @SuppressLint("SetTextI18n")
    private void setData(TrainOrderBean trainOrderBean) {
        String order_content = "";
        // The intent is built from this load's data and captured by the listener below, so each
        // reload gives the info screen the latest order. ORDER_CONTENT is added only when the
        // training has a title, so the receiver may find it missing.
        Intent intent = new Intent(this, UserInfoActivity.class);
        if (trainOrderBean.getTrain() != null && !Strings.isNullOrEmpty(trainOrderBean.getTrain().getTitle())) {
            describe.setText(trainOrderBean.getTrain().getTitle());
            order_content = trainOrderBean.getTrain().getTitle();
            intent.putExtra("ORDER_CONTENT", order_content);
        }
        intent.putExtra("NAME", Strings.isNullOrEmpty(trainOrderBean.getName()) ? "" : trainOrderBean.getName());
        intent.putExtra("PHONE", Strings.isNullOrEmpty(trainOrderBean.getMobile()) ? "" : trainOrderBean.getMobile());
        intent.putExtra("SEX", Strings.isNullOrEmpty(trainOrderBean.getGender()) ? "" : trainOrderBean.getGender());
        // AGE is passed exactly as the bean returns it, with no empty-value handling, unlike the
        // string extras above.
        intent.putExtra("AGE", trainOrderBean.getAge());
        intent.putExtra("CONTENT", Strings.isNullOrEmpty(trainOrderBean.getRemark()) ? "" : trainOrderBean.getRemark());
        userInfo.setOnClickListener(v -> {
            startActivity(intent);
        });
        
        // Unpaid order: the contact row and info panel are hidden, and the channel, agreement and
        // pay rows are shown.
        if (trainOrderBean.getStatus() == 0) {
            contact.setVisibility(View.GONE);
            info.setVisibility(View.GONE);
            rootPayType.setVisibility(View.VISIBLE);
            agreement.setVisibility(View.VISIBLE);
            rootPay.setVisibility(View.VISIBLE);
            number.setText(Strings.isNullOrEmpty(trainOrderBean.getOrder_no()) ? "" : trainOrderBean.getOrder_no());
            // SITE_STATUS is indexed directly by status, so any status that reaches this line must
            // be a valid index into that array.
            status.setText(Constants.SITE_STATUS[trainOrderBean.getStatus()]);
            createTime.setText(DateUtils.getDate(trainOrderBean.getCreated_at()));
            if (trainOrderBean.getTrain() != null && trainOrderBean.getTrain().getVenue() != null) {
                name.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getName()) ? "" : trainOrderBean.getTrain().getVenue().getName());
                if (!Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getImage())) {
                    Glide.with(this).load(trainOrderBean.getTrain().getVenue().getImage()).into(image);
                }
                address.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getAddress()) ? "" : trainOrderBean.getTrain().getVenue().getAddress());
                // Start date formatted by DateUtils.getYearDate, followed by two spaces and the
                // raw start time string.
                time.setText(DateUtils.getYearDate(trainOrderBean.getTrain().getStart_date()) + "  " + trainOrderBean.getTrain().getStart_time() + "开始");
                // Price in cents: 9900 becomes 99.0 before RxUtil.getDoubleDecimal formats it.
                totalMoney.setText("¥" + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
                message.setText((Strings.isNullOrEmpty(trainOrderBean.getName()) ? "" : trainOrderBean.getName()) + " (" + (Strings.isNullOrEmpty(trainOrderBean.getMobile()) ? "" : trainOrderBean.getMobile()) + ")");
            }

            // With a payment record, the discount and paid amount come from it, so discount 2000
            // and amount 7900 give 20.0 and 79.0. Without a record, both totals fall back to the
            // training price, if the training still exists, and the discount line keeps its previous text.
            if (trainOrderBean.getPayment() != null) {
                favorable.setText("-¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getDiscount() / 100.0));
                reality.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0));
                moneyTotal.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0));
            } else if (trainOrderBean.getTrain() != null) {
                reality.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
                moneyTotal.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
            }
            // The same handler setCheck attaches; it is attached again here because this block
            // runs after every load.
            okPay.setOnClickListener(v -> {
                setPopCity();
            });
        }
        // Paid order: the info panel is shown, the pay rows are hidden, the cancel view turns into
        // the refund entry, and the review button is hidden.
        if (trainOrderBean.getStatus() == 1 || trainOrderBean.getStatus() == 2) {
            contact.setVisibility(View.VISIBLE);
            // The phone is read when the row is tapped, from the order captured by this closure,
            // so a later reload's handler uses that reload's data.
            contact.setOnClickListener(v -> {
                if (trainOrderBean.getTrain() != null && trainOrderBean.getTrain().getVenue() != null && !Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getPhone())) {
                    mobile = trainOrderBean.getTrain().getVenue().getPhone();
                }
                callPhoneItem();
            });
            okFinish.setVisibility(View.GONE);
            info.setVisibility(View.VISIBLE);
            rootPayType.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);
            rootPay.setVisibility(View.GONE);
            cancel.setText("申请退款");
            // The refund screen gets the paid amount in yuan under INDEX, or 0.00 when there is no
            // payment record. In both cases ball_id carries the order id.
            cancel.setOnClickListener(v -> {
                Intent intent5 = new Intent(this, RefundTrainActivity.class);
                if (trainOrderBean.getPayment() != null) {
                    intent5.putExtra("INDEX", RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0));
                } else {
                    intent5.putExtra("INDEX", "0.00");
                }
                intent5.putExtra("ball_id", id);
                startActivity(intent5);
            });
            number.setText(Strings.isNullOrEmpty(trainOrderBean.getOrder_no()) ? "" : trainOrderBean.getOrder_no());
            status.setText(Constants.SITE_STATUS[trainOrderBean.getStatus()]);
            okStatus.setText(Constants.SITE_STATUS[trainOrderBean.getStatus()]);
            createTime.setText(DateUtils.getDate(trainOrderBean.getCreated_at()));
            if (trainOrderBean.getTrain() != null && trainOrderBean.getTrain().getVenue() != null) {
                name.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getName()) ? "" : trainOrderBean.getTrain().getVenue().getName());
                if (!Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getImage())) {
                    Glide.with(this).load(trainOrderBean.getTrain().getVenue().getImage()).into(image);
                }
                address.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getAddress()) ? "" : trainOrderBean.getTrain().getVenue().getAddress());
                okAddress.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getAddress()) ? "" : trainOrderBean.getTrain().getVenue().getAddress());
                time.setText(DateUtils.getYearDate(trainOrderBean.getTrain().getStart_date()) + "  " + trainOrderBean.getTrain().getStart_time() + "开始");
                okTime.setText(DateUtils.getYearDate(trainOrderBean.getTrain().getStart_date()) + "  " + trainOrderBean.getTrain().getStart_time() + "开始");
                // In this block the amounts pass through RxUtil.getSpannable after
                // getDoubleDecimal before being joined to the currency prefix.
                totalMoney.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0)));
                message.setText((Strings.isNullOrEmpty(trainOrderBean.getName()) ? "" : trainOrderBean.getName()) + " (" + (Strings.isNullOrEmpty(trainOrderBean.getMobile()) ? "" : trainOrderBean.getMobile()) + ")");
                okName.setText((Strings.isNullOrEmpty(trainOrderBean.getName()) ? "" : trainOrderBean.getName()) + " (" + (Strings.isNullOrEmpty(trainOrderBean.getMobile()) ? "" : trainOrderBean.getMobile()) + ")");
            }

            if (trainOrderBean.getPayment() != null) {
                favorable.setText("-¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getDiscount() / 100.0)));
                reality.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
                okMoney.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
                moneyTotal.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
            } else if (trainOrderBean.getTrain() != null) {
                reality.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
                moneyTotal.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
                okMoney.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
            }
        }
        // Finished order: the info panel and contact row are shown, the refund entry is hidden,
        // and the finish button becomes the review action.
        if (trainOrderBean.getStatus() == 3) {
            contact.setVisibility(View.VISIBLE);
            contact.setOnClickListener(v -> {
                if (trainOrderBean.getTrain() != null && trainOrderBean.getTrain().getVenue() != null && !Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getPhone())) {
                    mobile = trainOrderBean.getTrain().getVenue().getPhone();
                }
                callPhoneItem();
            });
            info.setVisibility(View.VISIBLE);
            rootPayType.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);
            rootPay.setVisibility(View.GONE);
            cancel.setVisibility(View.INVISIBLE);
            okFinish.setText("去评价");
            // CommentActivity receives the order id as ball_id. With no training, a toast is shown
            // and finish() is requested.
            Intent intent6 = new Intent(this, CommentActivity.class);
            intent6.putExtra("ball_id", id);
            if (trainOrderBean.getTrain() == null) {
                ToastUtil.shortShow("订单已失效");
                finish();
                return;
            }
            // The intent is built once per load and reused on every tap until the next reload
            // replaces it.
            okFinish.setOnClickListener(v -> {
                startActivity(intent6);
            });
            number.setText(Strings.isNullOrEmpty(trainOrderBean.getOrder_no()) ? "" : trainOrderBean.getOrder_no());
            status.setText(Constants.SITE_STATUS[trainOrderBean.getStatus()]);
            number.setText(Strings.isNullOrEmpty(trainOrderBean.getOrder_no()) ? "" : trainOrderBean.getOrder_no());
            okStatus.setText(Constants.SITE_STATUS[trainOrderBean.getStatus()]);
            createTime.setText(DateUtils.getDate(trainOrderBean.getCreated_at()));
            if (trainOrderBean.getTrain() != null && trainOrderBean.getTrain().getVenue() != null) {
                name.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getName()) ? "" : trainOrderBean.getTrain().getVenue().getName());
                if (!Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getImage())) {
                    Glide.with(this).load(trainOrderBean.getTrain().getVenue().getImage()).into(image);
                }
                address.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getAddress()) ? "" : trainOrderBean.getTrain().getVenue().getAddress());
                okAddress.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getAddress()) ? "" : trainOrderBean.getTrain().getVenue().getAddress());
                time.setText(DateUtils.getYearDate(trainOrderBean.getTrain().getStart_date()) + "  " + trainOrderBean.getTrain().getStart_time() + "开始");
                okTime.setText(DateUtils.getYearDate(trainOrderBean.getTrain().getStart_date()) + "  " + trainOrderBean.getTrain().getStart_time() + "开始");
                totalMoney.setText("¥ " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0)));
                message.setText((Strings.isNullOrEmpty(trainOrderBean.getName()) ? "" : trainOrderBean.getName()) + " (" + (Strings.isNullOrEmpty(trainOrderBean.getMobile()) ? "" : trainOrderBean.getMobile()) + ")");
                okName.setText((Strings.isNullOrEmpty(trainOrderBean.getName()) ? "" : trainOrderBean.getName()) + " (" + (Strings.isNullOrEmpty(trainOrderBean.getMobile()) ? "" : trainOrderBean.getMobile()) + ")");

            }

            if (trainOrderBean.getPayment() != null) {
                favorable.setText("-¥  " + RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getDiscount() / 100.0));
                reality.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
                okMoney.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
                moneyTotal.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
            } else {
                reality.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
                moneyTotal.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
                okMoney.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
            }
        }
        // Refund-in-progress status: the reimburse label gets its text and is made visible, and
        // the refund and finish actions are removed.
        if (trainOrderBean.getStatus() == 7) {
            contact.setVisibility(View.VISIBLE);
            contact.setOnClickListener(v -> {
                if (trainOrderBean.getTrain() != null && trainOrderBean.getTrain().getVenue() != null && !Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getPhone())) {
                    mobile = trainOrderBean.getTrain().getVenue().getPhone();
                }
                callPhoneItem();
            });
            info.setVisibility(View.VISIBLE);
            rootPayType.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);
            rootPay.setVisibility(View.GONE);
            cancel.setVisibility(View.INVISIBLE);
            okFinish.setVisibility(View.GONE);
            okReimburse.setText("退款中");
            okReimburse.setVisibility(View.VISIBLE);
            number.setText(Strings.isNullOrEmpty(trainOrderBean.getOrder_no()) ? "" : trainOrderBean.getOrder_no());
            status.setText(Constants.SITE_STATUS[trainOrderBean.getStatus()]);
            number.setText(Strings.isNullOrEmpty(trainOrderBean.getOrder_no()) ? "" : trainOrderBean.getOrder_no());
            okStatus.setText(Constants.SITE_STATUS[trainOrderBean.getStatus()]);
            createTime.setText(DateUtils.getDate(trainOrderBean.getCreated_at()));
            if (trainOrderBean.getTrain() != null && trainOrderBean.getTrain().getVenue() != null) {
                name.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getName()) ? "" : trainOrderBean.getTrain().getVenue().getName());
                if (!Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getImage())) {
                    Glide.with(this).load(trainOrderBean.getTrain().getVenue().getImage()).into(image);
                }
                address.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getAddress()) ? "" : trainOrderBean.getTrain().getVenue().getAddress());
                okAddress.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getAddress()) ? "" : trainOrderBean.getTrain().getVenue().getAddress());
                time.setText(DateUtils.getYearDate(trainOrderBean.getTrain().getStart_date()) + "  " + trainOrderBean.getTrain().getStart_time() + "开始");
                // okTime uses DateUtils.getDate here, while the time field uses getYearDate, so
                // the two may show the date in different formats.
                okTime.setText(DateUtils.getDate(trainOrderBean.getTrain().getStart_date()) + "  " + trainOrderBean.getTrain().getStart_time() + "开始");
                totalMoney.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0)));
                message.setText((Strings.isNullOrEmpty(trainOrderBean.getName()) ? "" : trainOrderBean.getName()) + " (" + (Strings.isNullOrEmpty(trainOrderBean.getMobile()) ? "" : trainOrderBean.getMobile()) + ")");
                okName.setText((Strings.isNullOrEmpty(trainOrderBean.getName()) ? "" : trainOrderBean.getName()) + " (" + (Strings.isNullOrEmpty(trainOrderBean.getMobile()) ? "" : trainOrderBean.getMobile()) + ")");

            }

            if (trainOrderBean.getPayment() != null) {
                favorable.setText("-¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getDiscount() / 100.0)));
                reality.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
                okMoney.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
                moneyTotal.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
            } else if (trainOrderBean.getTrain() != null) {

                reality.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
                moneyTotal.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
                okMoney.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
            }
        }
        // These four statuses share one read-only layout. Unlike status 7, the reimburse label's
        // text is set here but its visibility is left unchanged.
        if (trainOrderBean.getStatus() == 8 || trainOrderBean.getStatus() == 4 || trainOrderBean.getStatus() == 5 || trainOrderBean.getStatus() == 6) {
            contact.setVisibility(View.VISIBLE);
            contact.setOnClickListener(v -> {
                if (trainOrderBean.getTrain() != null && trainOrderBean.getTrain().getVenue() != null && !Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getPhone())) {
                    mobile = trainOrderBean.getTrain().getVenue().getPhone();
                }
                callPhoneItem();
            });
            info.setVisibility(View.VISIBLE);
            rootPayType.setVisibility(View.GONE);
            agreement.setVisibility(View.GONE);
            rootPay.setVisibility(View.GONE);
            cancel.setVisibility(View.INVISIBLE);
            okFinish.setVisibility(View.GONE);
            okReimburse.setText("退款中");
            number.setText(Strings.isNullOrEmpty(trainOrderBean.getOrder_no()) ? "" : trainOrderBean.getOrder_no());
            status.setText(Constants.SITE_STATUS[trainOrderBean.getStatus()]);
            number.setText(Strings.isNullOrEmpty(trainOrderBean.getOrder_no()) ? "" : trainOrderBean.getOrder_no());
            okStatus.setText(Constants.SITE_STATUS[trainOrderBean.getStatus()]);
            createTime.setText(DateUtils.getDate(trainOrderBean.getCreated_at()));
            if (trainOrderBean.getTrain() != null && trainOrderBean.getTrain().getVenue() != null) {
                name.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getName()) ? "" : trainOrderBean.getTrain().getVenue().getName());
                if (!Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getImage())) {
                    Glide.with(this).load(trainOrderBean.getTrain().getVenue().getImage()).into(image);
                }
                address.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getAddress()) ? "" : trainOrderBean.getTrain().getVenue().getAddress());
                okAddress.setText(Strings.isNullOrEmpty(trainOrderBean.getTrain().getVenue().getAddress()) ? "" : trainOrderBean.getTrain().getVenue().getAddress());
                time.setText(DateUtils.getYearDate(trainOrderBean.getTrain().getStart_date()) + "  " + trainOrderBean.getTrain().getStart_time() + "开始");
                okTime.setText(DateUtils.getYearDate(trainOrderBean.getTrain().getStart_date()) + "  " + trainOrderBean.getTrain().getStart_time() + "开始");
                totalMoney.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0)));
                message.setText((Strings.isNullOrEmpty(trainOrderBean.getName()) ? "" : trainOrderBean.getName()) + " (" + (Strings.isNullOrEmpty(trainOrderBean.getMobile()) ? "" : trainOrderBean.getMobile()) + ")");
                okName.setText((Strings.isNullOrEmpty(trainOrderBean.getName()) ? "" : trainOrderBean.getName()) + " (" + (Strings.isNullOrEmpty(trainOrderBean.getMobile()) ? "" : trainOrderBean.getMobile()) + ")");

            }

            if (trainOrderBean.getPayment() != null) {
                favorable.setText("-¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getDiscount() / 100.0)));
                reality.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
                okMoney.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
                moneyTotal.setText("¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(trainOrderBean.getPayment().getAmount() / 100.0)));
            } else if (trainOrderBean.getTrain() != null) {

                reality.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
                moneyTotal.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
                okMoney.setText("¥ " + RxUtil.getDoubleDecimal(trainOrderBean.getTrain().getPrice() / 100.0));
            }
        }
    }

    /**
     * Load failures are ignored; the views keep whatever the last successful load set.
     */
    @Override
    public void getTrainField(String message) {

    }

    /**
     * Cancel results produce no change on this screen.
     */
    @Override
    public void cancelSucceed(String message) {

    }

    @Override
    public void cancelField(String message) {
    }

    /**
     * Asks RxPermissions for CALL_PHONE each time. When it is granted and a venue phone was
     * captured, it places the call directly with ACTION_CALL on a "tel:" URI. When it is denied,
     * it shows a snackbar on viewMain.
     */
    private void callPhoneItem() {
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        // An empty or null mobile ends here silently, with no message to the user.
                        if (!Strings.isNullOrEmpty(mobile)) {
                            Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                            // The permission is checked again right before startActivity, because
                            // ACTION_CALL needs CALL_PHONE to be granted at the moment it is
                            // started.
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                startActivity(intentPhone);
                            }
                        }
                    } else {
                        // Shown only on denial; a grant with no phone number shows nothing.
                        SnackbarUtil.show(viewMain, "权限不够");
                    }
                });

    }

    @Override
    public void peiXunWXZFBPay(Charge charge) {
        // The charge string from the presenter is passed to Ping++, which runs the provider flow
        // from this activity and reports back through onActivityResult with
        // Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, charge.getCharge());

    }

    @Override
    public void PeiXunYEPay(Message message) {

        ToastUtil.shortLong("支付成功");
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ping++ answers RESULT_OK with its pay_result, and only "success" counts as paid. Any
        // other result leaves the screen open, and the reload in onResume then redraws the order.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK && "success".equals(data.getStringExtra("pay_result"))) {

                ToastUtil.shortLong("支付成功");
                finish();
            }
        }

    }

}
