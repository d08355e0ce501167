/*
 * Shows one ball post fetched by id. On creation it reads the ball_id extra and asks the presenter
 * for the post's details and for the first page of comments; the presenter answers through the
 * BalanceConstance.View callbacks below. BallSucceed stores the returned BallDetailBean, switches
 * controls between owner and non-owner layouts, and fills a header view that is inflated once and
 * attached to the comment list's adapter. Comments load 19 at a time through the shared page
 * counter, which refresh resets and a failed load-more rolls back. Joining requests an order and
 * then opens a payment pop-up, and RxBus events from other views trigger calls and replies.
 */
package haha.client.ui.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;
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
import haha.client.rxbus.BallPhone;
import haha.client.rxbus.Speak;
import haha.client.ui.me.adapter.HeadAdapter;
import haha.client.ui.me.adapter.SpeakeAdapter;
import haha.client.ui.me.adapter.UserAdapter;
import haha.client.ui.me.constance.BalanceConstance;
import haha.client.ui.me.presenter.BalancePresenter;
import haha.client.util.DateUtils;
import haha.client.util.DensityUtil;
import haha.client.util.RxUtil;
import haha.client.util.SnackbarUtil;
import haha.client.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;
import work.wanghao.rxbus2.ThreadMode;

/**
 * Serves as the presenter's view and as its own listener for comment load-more, clicks on the
 * header's xiala icon and pull-to-refresh; the header widgets declared below exist only after
 * getView runs inside init.
 */
public class BallDetailActivity extends RootActivity<BalancePresenter> implements BalanceConstance.View, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.liuyanrecycler)
    RecyclerView leave;
    @BindView(R.id.view_no)
    View viewNo;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.join)
    TextView join;
    @BindView(R.id.join_text)
    TextView join_text;
    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    @BindView(R.id.image_one)
    ImageView image_one;

    /**
     * Horizontal strip of participant avatars in the header; it is given a HeadAdapter only when
     * the detail has at least one participant.
     */
    private RecyclerView recyvler;
    private TextView cost;
    private TextView date;
    private TextView time;
    private TextView content;
    private TextView project;
    private TextView site;
    private TextView yet;
    private TextView people;
    /**
     * Vertical participant list in the header; BallSucceed shows it to the owner, and clicks on
     * xiala hide or show it again in onClick.
     */
    private RecyclerView recy;
    private CircleImageView user_head;
    private TextView name;
    private ImageView message;
    private SwitchCompat switchCompat;
    private TextView publish;
    private ImageView phone;
    private RxPermissions permissions;
    private ImageView xiala;
    /**
     * Header view inflated from ball_head in init; every header field is looked up from it, and it
     * is added as the comment adapter's header.
     */
    private View view;
    /**
     * Last detail delivered to BallSucceed and null until then, so the message button and
     * BallPhone events do nothing before the detail arrives.
     */
    private BallDetailBean ballDetailBean;
    private RelativeLayout open;
    private View line;
    private View line1;
    /**
     * Current comment page, starting at 1; incremented before each load-more request, decremented
     * when that request fails, and reset to 1 by a successful first-page result.
     */
    private int page = 1;
    /**
     * Post id from the ball_id extra, 0 when the extra is absent; used to load the detail, load
     * comments and post comments.
     */
    private int id;
    private SpeakeAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter; refresh replaces its contents and load-more appends
     * to it, and the adapter redraws only after notifyDataSetChanged.
     */
    private List<SprkeBean> commentList;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Number of the participant chosen through a BallPhone event, dialled by callPhone_item.
     */
    private String mobile;
    /**
     * Organiser's number, taken from the detail's user in setData and dialled by callPhone.
     */
    private String dialog_phone;
    /**
     * Id of the detail as returned by the server; the join button sends it in the order request,
     * and it stays 0 until BallSucceed runs.
     */
    private int yueqiuid;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering first means BallPhone and Speak events are delivered for as long as the
        // activity lives; onDestroy unregisters.
        RxBus.Companion.get().register(this);
        // init must run before the requests, because the callbacks write into header widgets that
        // only exist once init has inflated them.
        init();
        id = getIntent().getIntExtra("ball_id", 0);
        // Both requests go out together with page 1 and a page size of 19, and their results may
        // come back in either order.
        mPresenter.getBallDetail(id );
        mPresenter.getSpeak(id, page, 19);
    }

    private void init() {
        // Inflated without a parent so it can be handed to the adapter as a header; getView then
        // binds the header fields from it.
        view = getLayoutInflater().inflate(R.layout.ball_head, (ViewGroup) null);
        getView(view);
        permissions = new RxPermissions(this);
        setToolBar(toolbar, tv_toolbar, "约球详情");
        image_one.setVisibility(View.VISIBLE);
        // The toolbar icon opens the share sheet built in showDialog.
        image_one.setOnClickListener(v -> showDialog());
        initRecyclerView();
        //拨打电话
        phone.setOnClickListener(v -> callPhone());
        join.setOnClickListener(v -> {
            // Reads yueqiuid at click time, so before the detail has loaded the order request
            // carries 0; the reply arrives in getYueQiuDingDan, which opens the payment pop-up.
            mPresenter.getYueQiuDingDan(yueqiuid + "");
        });
        message.setOnClickListener(v -> {
            // Opens a private conversation with the organiser's user id, titled with their
            // nickname.
            if (ballDetailBean != null) {
                RongIM.getInstance().startConversation(BallDetailActivity.this, Conversation.ConversationType.PRIVATE, ballDetailBean.getUser().getId() + "", ballDetailBean.getUser().getNickname());
            }
        });
    }

    //拨打电话
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BallPhone(BallPhone ballPhone) {
        if (ballPhone != null) {
            if (ballDetailBean != null) {
                // The event's position indexes the detail's share_users list; position 2, for
                // example, picks the third participant's number.
                mobile = ballDetailBean.getShare_users().get(ballPhone.position).getMobile();
                callPhone_item();
            }
        }
    }

    //支付方式弹窗
    public void setPopCity(int id) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_sitechange, null);
        ImageView wxImage = (ImageView) view.findViewById(R.id.image_wx);
        ImageView zfbImage = (ImageView) view.findViewById(R.id.image_zfb);
        ImageView qbImage = (ImageView) view.findViewById(R.id.imageqb);
        wxImage.setOnClickListener(v -> mPresenter.YuQiuWXZFBPay(id + "", "wx", ""));
        zfbImage.setOnClickListener(v -> mPresenter.YuQiuWXZFBPay(id + "", "alipay", ""));
        qbImage.setOnClickListener(v -> mPresenter.YuQiuYEPay(id + "", ""));
        // Each call creates a new full-width pop-up 141 dp tall, stores it in mCustomPopWindow and
        // drops it below viewNo, with the background dimmed to 0.7 while it is open.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view).size(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 141)).setFocusable(true)// 是否获取焦点
                .setOutsideTouchable(true)// 是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true)// 弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)// 控制亮度
                .create()// 创建PopupWindow
                .showAsDropDown(viewNo);//在指定控件下显示PopupWindow
    }

    /**
     * Builds the share sheet from the header's current text, so sharing before the detail loads
     * uses whatever text the header holds at that moment.
     */
    private void showDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final View share_view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        LinearLayout weixin = (LinearLayout) share_view.findViewById(R.id.weixin);
        LinearLayout qq = (LinearLayout) share_view.findViewById(R.id.qq);
        LinearLayout weibo = (LinearLayout) share_view.findViewById(R.id.weibo);
        LinearLayout friend = (LinearLayout) share_view.findViewById(R.id.friend);
        bottomSheetDialog.setContentView(share_view);
        UMWeb web = new UMWeb("http://www.ballgame.example");
        // The title joins the date, the project and the site text around fixed phrases.
        web.setTitle(date.getText().toString() + " " + project.getText().toString() + "缺人！" + site.getText().toString() + "不见不散！");//标题
        UMImage image = new UMImage(this, R.drawable.ic_launcher);//资源文件
        web.setThumb(image);  //缩略图
        web.setDescription(content.getText().toString() + " ");//描述
        // Weibo gets its own web object, whose description also carries the link after the
        // content, while the other three platforms share web.
        UMWeb weibo1 = new UMWeb("http://www.ballgame.example");
        weibo1.setTitle(date.getText().toString() + " " + project.getText().toString() + "缺人！" + site.getText().toString() + "不见不散！");//标题
        UMImage image1 = new UMImage(this, R.drawable.ic_launcher);//资源文件
        weibo1.setThumb(image1);  //缩略图
        weibo1.setDescription(content.getText().toString() + " http://www.ballgame.example");//描述
        // Each option starts the share and closes the sheet at once; the outcome arrives later in
        // shareListener.
        weixin.setOnClickListener(v -> {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        });
        qq.setOnClickListener(v -> {
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        });
        weibo.setOnClickListener(v -> {
            new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)//传入平台
                    .withMedia(weibo1)//分享内容
                    .setCallback(shareListener)//回调监听器
                    .share();
            bottomSheetDialog.dismiss();
        });
        friend.setOnClickListener(v -> {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    //图片
    private UMImage setImage() {
        UMImage image = new UMImage(this, R.drawable.ic_launcher);//资源文件
        UMImage thumb = new UMImage(this, R.drawable.ic_launcher);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;//PNG格式
        return image;
    }

    /**
     * Requests CALL_PHONE through RxPermissions and, once granted, dials mobile directly with
     * ACTION_CALL; a null or empty number does nothing, and a refusal shows a snackbar instead.
     */
    private void callPhone_item() {
        permissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        if (!Strings.isNullOrEmpty(mobile)) {
                            Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                            // startActivity with ACTION_CALL needs the permission to be held at
                            // that moment; if this check fails, the call is skipped without any
                            // message.
                            if (ActivityCompat.checkSelfPermission(BallDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intentPhone);
                        }
                    } else {
                        SnackbarUtil.show(view_main, "权限不够");
                    }
                });
    }

    /**
     * A Speak event carries the id of the comment being answered, which becomes the parent_id of
     * the reply posted through showBottomDialog.
     */
    @Subscribe()
    public void speak(Speak speak) {
        showBottomDialog(id, speak.id + "");
    }

    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(this);
        commentList = new ArrayList<>();
        commentAdapter = new SpeakeAdapter(commentList, this);
        // Load-more is bound to leave, the comment RecyclerView, and calls onLoadMoreRequested
        // when the list nears its end.
        commentAdapter.setOnLoadMoreListener(this, leave);
        commentAdapter.openLoadAnimation(3);
        leave.setLayoutManager(new LinearLayoutManager(this));
        // The ball_head view scrolls as the first item of the comment list, above the comments.
        commentAdapter.addHeaderView(view);
        leave.setAdapter(commentAdapter);
        // Clicks on xiala go to onClick, which toggles the participant list.
        xiala.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity; release then
        // frees the share API tied to this activity.
        RxBus.Companion.get().unRegister(this);
        UMShareAPI.get(this).release();
    }

    /**
     * Reports share outcomes as long toasts; the error toast appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(BallDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BallDetailActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BallDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_ball_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void authSucceed(String message) {

    }

    @Override
    public void OpenSucceed(OpenBean openBean) {
        // Mirrors the server's opened flag onto the header switch; setData sets the same switch
        // from share_open.
        if (openBean.isOpened()) {
            switchCompat.setChecked(true);
        } else {
            switchCompat.setChecked(false);
        }
    }

    @Override
    public void OpenField(String message) {
        SnackbarUtil.show(view_main, message);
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
        // A null detail changes nothing, so the no_data view keeps its earlier visibility.
        if (ballDetailBean != null) {
            no_data.setVisibility(View.GONE);
            this.ballDetailBean = ballDetailBean;
            //约球id
            yueqiuid = ballDetailBean.getId();
            //判断是否是发起人
            if (!ballDetailBean.isOwner()) {
                line1.setVisibility(View.GONE);
                recy.setVisibility(View.GONE);
                xiala.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                open.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                phone.setVisibility(View.VISIBLE);
                message.setVisibility(View.VISIBLE);
            } else {
                if (ballDetailBean.getShare_users().size() == 0) {
                    recy.setVisibility(View.GONE);
                } else {
                    recy.setVisibility(View.VISIBLE);
                }
                cancel.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
                xiala.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                open.setVisibility(View.VISIBLE);
                phone.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
            }
            // The join text and the join_text hint follow whether the current user has already
            // joined; the join click listener stays attached either way.
            if (ballDetailBean.isJoined()) {
                join.setText("您已加入了该球局" );
                join_text.setVisibility(View.GONE);
            } else {
                join.setText("立即加入");
                join_text.setVisibility(View.VISIBLE);
            }
            // Runs after the visibility changes and fills every header field from the same detail.
            setData(ballDetailBean);
        }
    }

    /**
     * Same flow as callPhone_item, but it dials dialog_phone, the organiser's number set in
     * setData; before the detail loads that is null, so nothing is dialled.
     */
    public void callPhone() {
        permissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        if (!Strings.isNullOrEmpty(dialog_phone)) {
                            Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialog_phone));
                            if (ActivityCompat.checkSelfPermission(BallDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intentPhone);
                        }
                    } else {
                        SnackbarUtil.show(view_main, "权限不够");
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void setData(BallDetailBean ballDetailBean) {
        if (ballDetailBean.isShare_open()) {
            switchCompat.setChecked(true);
        } else {
            switchCompat.setChecked(false);
        }
        //头像
        if (ballDetailBean.getUser() != null) {
            // Stored here so that the header phone button can call the organiser later.
            dialog_phone = ballDetailBean.getUser().getMobile();
            if (!Strings.isNullOrEmpty(ballDetailBean.getUser().getAvatar())) {
                Glide.with(BallDetailActivity.this).load(ballDetailBean.getUser().getAvatar()).centerCrop().into(user_head);
            }
            //昵称
            name.setText(!Strings.isNullOrEmpty(ballDetailBean.getUser().getNickname()) ? ballDetailBean.getUser().getNickname() : "");
        }
        //项目,时间,场地
        if (ballDetailBean.getYards().size() > 0) {
            // Builds one line per yard: name, four spaces, start, a dash, then end, with a blank
            // line between yards. For yards A 18:00-20:00 and B 20:00-21:00, the text is "A
            // 18:00 - 20:00", a line of three spaces, then "B    20:00 - 21:00".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < ballDetailBean.getYards().size(); i++) {
                //项目
                project.setText(!Strings.isNullOrEmpty(ballDetailBean.getYards().get(i).getCategory_name()) ? ballDetailBean.getYards().get(i).getCategory_name() : "");
                //场地
                if (!Strings.isNullOrEmpty(ballDetailBean.getYards().get(i).getName())) {
                    buffer.append(ballDetailBean.getYards().get(i).getName());
                }
                //开始时间
                if (!Strings.isNullOrEmpty(ballDetailBean.getYards().get(i).getStart())) {
                    buffer.append("    " + ballDetailBean.getYards().get(i).getStart() + " - ");
                }

                //结束时间
                if (!Strings.isNullOrEmpty(ballDetailBean.getYards().get(i).getEnd())) {
                    // Only the last yard omits the separator, so the text does not end with a
                    // blank line.
                    if (i == ballDetailBean.getYards().size() - 1) {
                        buffer.append(ballDetailBean.getYards().get(i).getEnd());
                    } else {
                        buffer.append(ballDetailBean.getYards().get(i).getEnd() + "\n   \n");
                    }
                }
            }
            time.setText(buffer);
        }

        //内容
        content.setText(!Strings.isNullOrEmpty((String) ballDetailBean.getShare_desc()) ? (String) ballDetailBean.getShare_desc() : "");
        //金额
        cost.setText(RxUtil.getSpannable("人均 " + RxUtil.getDoubleDecimal(ballDetailBean.getShare_price() / 100f)));
        //日期
        date.setText(DateUtils.getYearDate(ballDetailBean.getDate())+ "  " + DateUtils.getWeekOfDate(ballDetailBean.getDate() + ""));
        //场馆
        site.setText(!Strings.isNullOrEmpty(ballDetailBean.getVenue_name()) ? ballDetailBean.getVenue_name() : "");
        //已加入
        yet.setText("已加入" + ballDetailBean.getShares_count() + "人");
        //还能加入
        people.setText("还可以加入" + (ballDetailBean.getShare_capacity() - ballDetailBean.getShares_count()) + "人");
        //参加人的头像
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

        recyvler.setLayoutManager(linearLayoutManager);
        // With no participants neither adapter is set, so both lists keep whatever adapter an
        // earlier call gave them, or none.
        if (ballDetailBean.getShare_users().size() > 0) {
            recyvler.setAdapter(new HeadAdapter(ballDetailBean.getShare_users(), this));
            //参加人列表
            recy.setLayoutManager(linearLayoutManager1);
            recy.setAdapter(new UserAdapter(ballDetailBean.getShare_users(), this));
        }
    }

    @Override
    public void BallField(String message) {
        // Shows a fixed message and ignores the presenter's text.
        SnackbarUtil.show(view_main, "获取详情失败");
    }

    @Override
    public void SpeakMoreSucceed(List<SprkeBean> ballDetailBean) {
        // A non-null page is appended, and a page shorter than 19 ends load-more; 7 items, for
        // example, means no further requests.
        if (ballDetailBean != null) {
            commentAdapter.loadMoreComplete();
            commentList.addAll(ballDetailBean);
            commentAdapter.notifyDataSetChanged();
            if (ballDetailBean.size() < 19) {
                commentAdapter.loadMoreEnd();
            }
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void SpeakMoreField(String message) {
        // Rolls back the increment from onLoadMoreRequested so that the next load-more asks for
        // the same page again.
        page--;
        commentAdapter.loadMoreFail();
    }

    @Override
    public void SpeakSucceed(List<SprkeBean> sprkeBean) {
        page = 1;
        // Stops the refresh spinner, then replaces the list's contents rather than the list
        // object, because commentAdapter holds this same list.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (sprkeBean != null) {
            commentList.clear();
            commentList.addAll(sprkeBean);
            commentAdapter.notifyDataSetChanged();
            // Fewer than 19 items means the first page is also the last; a null result ends
            // load-more as well.
            if (sprkeBean.size() < 19) {
                commentAdapter.loadMoreEnd();
            }
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void SpeakField(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void getSiteDetailSucceed(SiteDetailBean siteDetailBean) {

    }

    @Override
    public void getSiteDetailField(String message) {

    }

    @Override
    public void CommentSucceed(String message) {
        SnackbarUtil.show(view_main, message);
        // Reloading from page 1 brings in the newly posted comment; SpeakSucceed resets page.
        onRefresh();
    }

    @Override
    public void CommentField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void getInfo(LoginOkBean loginOkBean) {

    }

    @Override
    public void getBallDetailSucceed(BallDetail ballDetail) {
    }

    @Override
    public void getBallDetailField(String message) {

    }

    @Override
    public void cancelSite(String message) {

    }

    @Override
    public void WXZFBPay(Charge charge) {

    }

    @Override
    public void YEPay(Message message) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and SpeakMoreField undoes it on failure; with
        // page 1 loaded, the first load-more asks for page 2.
        page++;
        mPresenter.getSpeakMore(id, page, 19);
    }

    /**
     * Looks up every header widget in the inflated ball_head view; it must run before any callback
     * touches these fields, and init ensures that.
     */
    public void getView(View view) {
        user_head = (CircleImageView) view.findViewById(R.id.user_head);
        name = (TextView) view.findViewById(R.id.name);
        content = (TextView) view.findViewById(R.id.content);
        cost = (TextView) view.findViewById(R.id.feiyong);
        date = (TextView) view.findViewById(R.id.riqi);
        message = (ImageView) view.findViewById(R.id.siliao);
        time = (TextView) view.findViewById(R.id.time);
        project = (TextView) view.findViewById(R.id.xiangmu);
        site = (TextView) view.findViewById(R.id.site);
        recyvler = (RecyclerView) view.findViewById(R.id.recyclerView);
        yet = (TextView) view.findViewById(R.id.yijing);
        people = (TextView) view.findViewById(R.id.people);
        switchCompat = (SwitchCompat) view.findViewById(R.id.switch_one);
        publish = (TextView) view.findViewById(R.id.publish);
        phone = (ImageView) view.findViewById(R.id.dianhua);
        recy = (RecyclerView) view.findViewById(R.id.recycler);
        xiala = (ImageView) view.findViewById(R.id.xiala);
        line = view.findViewById(R.id.view);
        line1 = view.findViewById(R.id.view1);
        open = (RelativeLayout) view.findViewById(R.id.open);
        // Opens a top-level comment dialog; id is read when the button is clicked, so by then it
        // holds the value from the intent rather than the 0 it had during init.
        publish.setOnClickListener(v -> {
            showBottomDialogUser(id);

        });
    }

    /**
     * Posts a top-level comment with an empty parent_id. Empty text closes the dialog and shows a
     * snackbar instead of sending; the result comes back in CommentSucceed or CommentField.
     */
    private void showBottomDialogUser(int id) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final View view = getLayoutInflater().inflate(R.layout.dialog_bottom, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        view.findViewById(R.id.send).setOnClickListener(v -> {
            if (!Strings.isNullOrEmpty(content.getText().toString())) {
                mPresenter.Comment(id, content.getText().toString(), "");
                bottomSheetDialog.dismiss();
            } else {
                bottomSheetDialog.dismiss();
                SnackbarUtil.show(view_main, "评论内容不能为空");
            }

        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Same dialog as showBottomDialogUser, but the text is sent with parent_id, making it a reply
     * to the comment named by a Speak event.
     */
    private void showBottomDialog(int id, String parent_id) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final View view = getLayoutInflater().inflate(R.layout.dialog_bottom, null);
        final TextView content = (TextView) view.findViewById(R.id.content);
        view.findViewById(R.id.send).setOnClickListener(v -> {
            if (!Strings.isNullOrEmpty(content.getText().toString())) {
                mPresenter.Comment(id, content.getText().toString(), parent_id);
                bottomSheetDialog.dismiss();
            } else {
                bottomSheetDialog.dismiss();
                SnackbarUtil.show(view_main, "评论内容不能为空");
            }

        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * Counts clicks on xiala; its parity decides whether the participant list is hidden or shown.
     */
    private int toggleCount = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xiala:
                toggleCount++;
                // After the first click toggleCount is 1 and (1+1)%2 is 0, so the list hides; the
                // second click makes it 2 and 3%2 is 1, so the list shows again.
                if ((toggleCount + 1) % 2 == 0) {
                    recy.setVisibility(View.GONE);
                } else {
                    recy.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Requests page 1; SpeakSucceed resets paging. setNewData gives the adapter the same
        // commentList again, and load-more is re-enabled in case an earlier short page ended it.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        mPresenter.getSpeak(id, 1, 19);
        commentAdapter.setNewData(commentList);
        commentAdapter.setEnableLoadMore(true);
    }

    @Override
    public void YuQiuWXZFBPay(Charge charge) {
        // Hands the server-built charge to Pingpp, which starts the WeChat or Alipay payment
        // chosen in the pop-up.
        Pingpp.createPayment(this, charge.getCharge());
    }

    @Override
    public void YuQiuYEPay(Message message) {
        // After a successful balance payment it opens AllOrderActivity; if that screen is already
        // in the task, CLEAR_TOP finishes the activities above it, including this one.
        ToastUtil.shortLong("支付成功");
        Intent intent = new Intent();
        intent.setClass(this, AllOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  //清除栈中位于订单页之上的Activity
        startActivity(intent);
    }

    @Override
    public void getYueQiuDingDan(Join join) {
        // The order id returned for the join request becomes the id that every payment option pays
        // for.
        setPopCity(join.getId());
    }
}
