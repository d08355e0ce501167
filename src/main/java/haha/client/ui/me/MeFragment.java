/*
 * The "me" screen shows the signed-in user's avatar, nickname, balance and coupon count, plus
 * badges for unstarted and unpaid orders, and shows a login entry instead when nobody is signed
 * in. On creation it registers with RxBus, gets its presenter from Dagger, wires click handlers
 * and asks the presenter for counts. The presenter answers through the UnCommentPactConstance.View
 * callbacks, chiefly getNumberData, getUserInfoSucceed/Field and getServiceSucceed. Login state is
 * read fresh from AccountManager at each check, so most click handlers send guests to
 * LoginActivity. A bottom sheet shares a web link through the share SDK, and the service dialog
 * can place a call after a runtime CALL_PHONE permission request.
 */
package haha.client.ui.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.common.base.Strings;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;
import haha.client.app.App;
import haha.client.base.LazLoadFragment;
import haha.client.bean.LoginOkBean;
import haha.client.bean.PactOrderBean;
import haha.client.bean.ServiceBean;
import haha.client.bean.UpUserInfo;
import haha.client.bean.UserData;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.model.account.AccountManager;
import haha.client.rxbus.SetInfo;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.me.constance.UnCommentPactConstance;
import haha.client.ui.me.presenter.MePresenter;
import haha.client.util.MsgView;
import haha.client.util.RxUtil;
import haha.client.util.SnackbarUtil;
import haha.client.util.UnreadMsgUtils;

import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

/**
 * Views are bound by ButterKnife and mePresenter is filled by Dagger in getComponent. Until
 * initEventAndData has run, mePresenter keeps Java's default null, so no presenter call may come
 * earlier.
 */
public class MeFragment extends LazLoadFragment implements View.OnClickListener, UnCommentPactConstance.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rebuilt on every init() call, from initEventAndData and from each onResume. callPhone uses
     * whichever instance was created last.
     */
    private RxPermissions rxPermissions;
    @BindView(R.id.map)
    LinearLayout map;
    @BindView(R.id.user_head)
    CircleImageView head;
    @BindView(R.id.login)
    TextView login;
    @Inject
    MePresenter mePresenter;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.root_money)
    LinearLayout rootMoney;
    @BindView(R.id.bill)
    LinearLayout bill;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.pay_number)
    MsgView payNumber;
    @BindView(R.id.begin_number)
    MsgView beginNumber;
    @BindView(R.id.swipe)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.service)
    LinearLayout service;
    @BindView(R.id.coupon)
    LinearLayout coupon;
    @BindView(R.id.pay)
    LinearLayout pay;

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void stateMain() {

    }

    @Override
    public void stateError() {

    }

    @Override
    public void stateLoading() {

    }

    @Override
    public void getPactSucceed(List<PactOrderBean> couponBean) {

    }

    /**
     * The spinner is stopped before the null check, so a null result still ends a pull-to-refresh.
     * A badge is hidden when its count is zero and otherwise shown with the count. For example,
     * getUnstarted() returning 3 makes beginNumber visible and passes 3 to UnreadMsgUtils.show.
     */
    @Override
    public void getNumberData(UserData userData) {

        // The guard skips the call when the binding holds no view, so a late callback does not
        // touch a missing layout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (userData == null) {
            return;
        }
        cardNumber.setText(String.valueOf(userData.getCoupons()));
        //未开始、未支付数量提示
        if (userData.getUnstarted() == 0) {
            beginNumber.setVisibility(View.GONE);
        } else {
            beginNumber.setVisibility(View.VISIBLE);
            UnreadMsgUtils.show(beginNumber, userData.getUnstarted());
        }
        if (userData.getUnpayed() == 0) {
            payNumber.setVisibility(View.GONE);
        } else {
            payNumber.setVisibility(View.VISIBLE);
            UnreadMsgUtils.show(payNumber, userData.getUnpayed());
        }


    }

    @Override
    public void getPactField(String message) {

    }

    /**
     * A field overwrites the cached value only when it is non-empty, so values from an earlier
     * call survive a blank reply. The dialog opens even when both fields are empty and then shows
     * its placeholder texts.
     */
    @Override
    public void getServiceSucceed(ServiceBean serveBean) {

        if (serveBean != null) {
            if (!Strings.isNullOrEmpty(serveBean.getService_phone())) {
                dialogPhone = serveBean.getService_phone();
            }
            if (!Strings.isNullOrEmpty(serveBean.getService_time())) {
                message = serveBean.getService_time();
            }
            showTimeDialog();
        }
    }

    @Override
    public void getServiceField(String message) {


    }

    @Override
    public void getPactMoreSucceed(List<PactOrderBean> couponBean) {

    }

    @Override
    public void getPactMoreField(String message) {

    }

    /**
     * setData reads the current user back from AccountManager instead of taking data from this
     * callback.
     */
    @Override
    public void getUserInfoSucceed() {

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        setData();

    }

    /**
     * The failure message goes into a snackbar anchored on the scroll view, after the spinner is
     * stopped.
     */
    @Override
    public void getUserInfoField(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        SnackbarUtil.show(viewMain, message);
    }

    /**
     * When logged in, two requests start. Both getUserInfoSucceed/Field and getNumberData stop the
     * spinner, so the first reply to arrive ends the animation. Guests get the spinner stopped and
     * a login prompt at once.
     */
    @Override
    public void onRefresh() {

        if (AccountManager.getInstance(getActivity()).isLogin()) {
            mePresenter.getUserInfo();
            mePresenter.getUserData();
        } else {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
                SnackbarUtil.show(viewMain, "请先登陆");
            }

        }
    }



    /**
     * An RxBus event handler that re-fetches user info only when the event's newinfo flag is true.
     */
    @Subscribe
    public void getHead(SetInfo setInfo) {

        if (setInfo.newinfo) {
            mePresenter.getUserInfo();
        }
    }

    /**
     * Overload for UpUserInfo events, which always trigger a user-info fetch whatever the event
     * carries.
     */
    @Subscribe
    public void getHead(UpUserInfo setInfo) {
         mePresenter.getUserInfo();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initEventAndData, so that events stop reaching a
        // fragment whose views are gone.
        RxBus.Companion.get().unRegister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling init() again here makes the views follow a login or logout done in another
        // screen. This method does not call setData, so name and balance are refreshed only by
        // loadData or getUserInfoSucceed.
        init();
        if (AccountManager.getInstance(getActivity()).isLogin()) {
            mePresenter.getUserData();
        }


    }

    /**
     * Switches between guest and logged-in view states. Only the guest branch sets the avatar,
     * resetting it to the default icon. The logged-in avatar is loaded by setData.
     */
    private void init() {
        rxPermissions = new RxPermissions(getActivity());
        if (!AccountManager.getInstance(getContext()).isLogin()) {
            login.setVisibility(View.VISIBLE);
            name.setVisibility(View.GONE);
            coupon.setVisibility(View.GONE);
            rootMoney.setVisibility(View.GONE);
            head.setImageResource(R.mipmap.icon_touxiang);
        } else {
            login.setVisibility(View.GONE);
            name.setVisibility(View.VISIBLE);
            coupon.setVisibility(View.VISIBLE);
            rootMoney.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every clickable view goes to the one onClick switch. The views must already be bound, which
     * holds because initEventAndData calls this after layout binding.
     */
    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        map.setOnClickListener(this);
        head.setOnClickListener(this);
        bill.setOnClickListener(this);
        service.setOnClickListener(this);
        rootMoney.setOnClickListener(this);
        login.setOnClickListener(this);
        pay.setOnClickListener(this);
        collect.setOnClickListener(this);
        send.setOnClickListener(this);
        comment.setOnClickListener(this);
        begin.setOnClickListener(this);
        all.setOnClickListener(this);
        idea.setOnClickListener(this);
        set.setOnClickListener(this);
        coupon.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * getComponent must run before the getUserData call, because mePresenter is only injected
     * there. RxBus registration comes first so that events are caught from the start.
     */
    @Override
    protected void initEventAndData() {
        RxBus.Companion.get().register(this);
        getComponent();
        // The status-bar placeholder gets layout params computed by RxUtil for the current
        // activity.
        statusBar.setLayoutParams(RxUtil.getStatus(statusBar, getActivity()));
        init();
        initListener();
        if (AccountManager.getInstance(getContext()).isLogin()) {
            mePresenter.getUserData();
        }


    }

    public void getComponent() {
        DaggerFragmentComponent.builder().appComponent(App.getAppComponent()).
                fragmentModule(new FragmentModule(this)).
                build().inject(this);
    }

    /**
     * Hook of the LazLoadFragment base class that fills the profile fields from the stored
     * account.
     */
    @Override
    protected void loadData() {
        setData();

    }

    /**
     * Fills avatar, nickname and balance from the stored LoginOkBean. Avatar and nickname are
     * written only when non-empty, so a blank field leaves the old value on screen.
     */
    @SuppressLint("SetTextI18n")
    private void setData() {
        if (AccountManager.getInstance(getActivity()).isLogin()) {
            LoginOkBean loginOkBean = (LoginOkBean) AccountManager.getInstance(getActivity()).getCurrentUser();
            if (loginOkBean != null) {
                if (!Strings.isNullOrEmpty(loginOkBean.getAvatar())) {
                    Glide.with(getActivity()).load(loginOkBean.getAvatar()).centerCrop().into(head);
                }
                if (!Strings.isNullOrEmpty(loginOkBean.getNickname())) {
                    name.setText(loginOkBean.getNickname());
                }
                // Dividing by 100.0 forces floating-point division. For example, a balance of 1234
                // becomes 12.34, which RxUtil.getDoubleDecimal formats before the unit suffix is
                // appended.
                balance.setText(RxUtil.getDoubleDecimal((double) (loginOkBean.getBalance() / 100.0)) + "元");
            }
        }
    }




    @BindView(R.id.card_number)
    TextView cardNumber;
    @BindView(R.id.collect)
    LinearLayout collect;
    @BindView(R.id.send)
    LinearLayout send;
    @BindView(R.id.comment)
    LinearLayout comment;
    @BindView(R.id.begin)
    LinearLayout begin;
    @BindView(R.id.set)
    ImageView set;
    @BindView(R.id.all)
    LinearLayout all;
    @BindView(R.id.view_main)
    NestedScrollView viewMain;
    @BindView(R.id.idea)
    LinearLayout idea;/**
     * 分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();
            mePresenter.setShare();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Each destination, except the send, service, idea and login views, is behind an isLogin
     * check. Guests go to LoginActivity with FLAG_ACTIVITY_SINGLE_TOP, so a login screen already
     * at the top of the task is reused rather than stacked.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.all:
                if (AccountManager.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), AllOrderActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.user_head:
                if (AccountManager.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), MyActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.set:
                if (AccountManager.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), SetActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.pay:
                if (AccountManager.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), UnPayActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.send:
                // Sharing has no login check, so guests can open the share sheet.
                showDialog();
                break;
            case R.id.login: {

                // The explicit login view skips the isLogin check and always opens LoginActivity.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

                break;
            case R.id.root_money:
                if (AccountManager.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), BalanceActivity.class));
                } else {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent1);
                }
                break;
            case R.id.coupon:
                if (AccountManager.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                } else {
                    Intent intent3 = new Intent(getActivity(), LoginActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent3);
                }
                break;
            case R.id.begin:
                if (AccountManager.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), UnStartActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.comment:
                if (AccountManager.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), UnCommentActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);

                }

                break;
            case R.id.collect:
                if (AccountManager.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), CollectActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

                break;
            case R.id.bill:

                if (AccountManager.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), BillActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }


                break;
            case R.id.service:

                // Does not open anything directly: the presenter fetches service info, and
                // getServiceSucceed then opens the contact dialog.
                mePresenter.getSerVice();
                break;
            case R.id.idea:
                // Unlike the other screens, IdeaActivity opens for guests as well.
                startActivity(new Intent(getActivity(), IdeaActivity.class));
                break;
        }
    }

    /**
     * Builds a new bottom sheet on each call. One UMWeb instance, with title, launcher-icon
     * thumbnail and description, is shared by the four target buttons. Each button starts its
     * share with shareListener and dismisses the sheet right after starting it, without waiting
     * for the result.
     */
    private void showDialog() {


        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());

        View share_view = getActivity().getLayoutInflater().inflate(R.layout.dialog_share, null);

        LinearLayout weixin = share_view.findViewById(R.id.weixin);

        LinearLayout qq = share_view.findViewById(R.id.qq);
        LinearLayout weibo = share_view.findViewById(R.id.weibo);
        LinearLayout friend = share_view.findViewById(R.id.friend);

        bottomSheetDialog.setContentView(share_view);

        //分享内容
        UMWeb web = new UMWeb("http://www.share-demo.example");
        // The link is used both as the share target and appended to the description text.
        web.setTitle(getResources().getString(R.string.share_me_title));//标题
        UMImage image = new UMImage(getActivity(), R.drawable.ic_launcher);
        web.setThumb(image);  //缩略图
        web.setDescription(getResources().getString(R.string.share_me_content) + "http://www.share-demo.example");//描述

        weixin.setOnClickListener(v -> {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        });


        //朋友圈
        friend.setOnClickListener(v -> {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        });


        qq.setOnClickListener(v -> {

            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
            bottomSheetDialog.dismiss();

        });

        weibo.setOnClickListener(v -> {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        });


        bottomSheetDialog.show();


    }


    /**
     * Cached by getServiceSucceed and read by showTimeDialog and callPhone, so a later dialog can
     * reuse values from an earlier reply.
     */
    private String dialogPhone;
    private String message;

    /**
     * Shows the cached phone and notice, with fallback texts when they are empty. The call button
     * goes through callPhone's permission flow, and the cancel button only closes the dialog.
     */
    private void showTimeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_setting_time, null);
        builder.setView(view);
        TextView phoneText = view.findViewById(R.id.phone);
        phoneText.setText(!Strings.isNullOrEmpty(dialogPhone) ? dialogPhone : "电话未知");
        TextView lineText = view.findViewById(R.id.message);
        lineText.setText(!Strings.isNullOrEmpty(message) ? message : "说明未知");
        AlertDialog dialog = builder.create();
        dialog.show();

        // The call button does not dismiss the dialog, so it stays open while the permission
        // prompt or the call runs.
        view.findViewById(R.id.call).setOnClickListener(v -> {
            callPhone();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
    }

    public void callPhone() {

        // RxPermissions shows the system prompt only when needed and emits true only once the
        // permission is granted. A denial leads to a snackbar asking the user to enable it by
        // hand.
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialogPhone));//直接拨打客服电话
                        // With no number known, or the permission still not granted right before
                        // ACTION_CALL, the method returns without placing the call.
                        if (Strings.isNullOrEmpty(dialogPhone) || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intentPhone);
                    } else {
                        SnackbarUtil.show(viewMain, "请手动开启电话权限");
                    }
                });
    }

    /**
     * Releases the share SDK's resources held for this activity when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        super.onDestroy();
        UMShareAPI.get(getActivity()).release();
    }




}
