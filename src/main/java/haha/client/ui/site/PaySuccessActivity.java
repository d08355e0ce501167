/*
 * Shows the confirmation after a venue booking is paid, using a SiteCommit passed in the intent
 * under "siteCommit": venue name, category, date, the booked yards in a list, and a partly hidden
 * phone number of the logged-in user. initEventAndData reads the extras, fills the views, builds
 * the list and then wires the buttons. The invite button opens PactBallActivity for the booking id
 * unless isSwin is set, and the share button opens a bottom sheet that shares through UMeng. A
 * successful share makes the presenter report the booking id. Leaving by the return button, or by
 * finishing the screen, brings up MainActivity, and isReturn keeps this from happening twice.
 */
package haha.client.ui.site;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import haha.client.ui.home.MainActivity;
import haha.client.ui.me.PactBallActivity;
import haha.client.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PaySuccessActivity extends RootActivity<PaySuccessActivityPrensent> implements PaySuccessActivityContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.rel1)
    RelativeLayout mRel1;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_type)
    TextView mTextType;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text_phone1)
    TextView mTextPhone1;
    @BindView(R.id.text_phone2)
    TextView mTextPhone2;
    @BindView(R.id.text_chakan)
    TextView mTextChakan;
    @BindView(R.id.text_yueqiu)
    TextView mTextYueqiu;
    @BindView(R.id.text_return)
    TextView mTextReturn;

    private RecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Starts empty; getdata replaces it with the booking's yard list before setRecycler hands it
     * to the adapter.
     */
    private List<SiteCommit.YardsBean> mYardsBeanList = new ArrayList<>();
    private SiteCommit siteCommit;
    /**
     * When true, the yard list and the text4 view are hidden and the invite button does nothing.
     */
    private boolean isSwin;
    /**
     * Set by the return button so that onDestroy does not start MainActivity a second time.
     */
    private boolean isReturn;

    @Override
    protected int getLayout() {
        return R.layout.activity_paysuccess;
    }

    @Override
    protected void initEventAndData() {
        siteCommit = getIntent().getParcelableExtra("siteCommit");
        isSwin = getIntent().getBooleanExtra("isSwin", false);
        if (isSwin) {
            mRecycler.setVisibility(View.GONE);
            text4.setVisibility(View.GONE);
        }
        setToolBar(mToolbar, mTvRight, "支付成功");
        // getdata must run before setRecycler, because it swaps in the yard list that the adapter
        // is built with; in the other order the adapter would keep the empty list.
        getdata();

        setRecycler();

        setLinsener();
    }

    private void setLinsener() {

        //邀请约球
        mTextYueqiu.setOnClickListener(v -> {
            if (!isSwin) {
                Intent intent = new Intent(this, PactBallActivity.class);
                // Passes the booking's id under "id".
                intent.putExtra("id", siteCommit.getId());
                startActivity(intent);
            }
        });
        //分享
        mTextChakan.setOnClickListener(v -> {
            showDialog();
        });
        //返回首页
        mTextReturn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            // CLEAR_TOP removes this screen and any others above an existing MainActivity from the
            // back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            isReturn = true;
            startActivity(intent);
        });

    }


    private void setRecycler() {

        mRecyclerViewAdapter = new RecyclerViewAdapter(R.layout.item_pay_success, mYardsBeanList);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mRecyclerViewAdapter);
    }

    private void getdata() {

        SiteCommit mSiteCommit = getIntent().getParcelableExtra("siteCommit");
        // Keeps the yards for the adapter; the lines below need the booking to have at least one
        // yard, because the category is read from the first one.
        mYardsBeanList = mSiteCommit.getYards();
        mTextName.setText(mSiteCommit.getVenue_name());
        mTextType.setText(mSiteCommit.getYards().get(0).getCategory_name());
        // Appending "000" to the date's decimal text multiplies it by 1000 before DateUtils
        // formats it, e.g. 1500000000 becomes "1500000000000".
        mTextTime.setText(DateUtils.getdataYR(mSiteCommit.getDate() + "000"));
        LoginOkBean mLoginOkBean = (LoginOkBean) AccountManager.getInstance(this).getCurrentUser();
        // Without a logged-in user or a mobile number, the two phone views keep their layout text.
        if (mLoginOkBean != null && mLoginOkBean.getMobile() != null) {
            // Shows the first three characters and everything from index 8 on, so an 11-character
            // number shows its first 3 and last 3; the number needs at least 8 characters.
            mTextPhone1.setText(mLoginOkBean.getMobile().substring(0, 3));
            mTextPhone2.setText(mLoginOkBean.getMobile().substring(8));
        }
    }


    /**
     * Binds each booked yard to one row, showing its name and its start and end times joined by a
     * dash.
     */
    private class RecyclerViewAdapter extends BaseQuickAdapter<SiteCommit.YardsBean, BaseViewHolder> {

        RecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<SiteCommit.YardsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SiteCommit.YardsBean item) {

            helper.setText(R.id.text_name, item.getName());
            helper.setText(R.id.text_time, item.getStart() + "-" + item.getEnd());
        }
    }

    private void showDialog() {

        // A new sheet and new share content are built on every tap of the share button.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        View share_view = getLayoutInflater().inflate(R.layout.dialog_share, null);

        LinearLayout weixin = (LinearLayout) share_view.findViewById(R.id.weixin);
        LinearLayout qq = (LinearLayout) share_view.findViewById(R.id.qq);
        LinearLayout weibo = (LinearLayout) share_view.findViewById(R.id.weibo);
        LinearLayout friend = (LinearLayout) share_view.findViewById(R.id.friend);

        bottomSheetDialog.setContentView(share_view);

        // Every platform shares the same link card: a fixed title, the app icon as thumbnail, and
        // a description built from the venue name, the formatted date and the first yard's
        // category.
        UMWeb web = new UMWeb("http://www.sportsapp.example");
        web.setTitle("乐动已经帮我们把场馆预定好啦！实惠又方便！");//标题
        UMImage image = new UMImage(this, R.drawable.ic_launcher);
        web.setThumb(image);  //缩略图
        web.setDescription("我已预订&" + siteCommit.getVenue_name() + DateUtils.getdataNYR(siteCommit.getDate() + "000")
                + "的" + siteCommit.getYards().get(0).getCategory_name() + "场地！");//描述

        // Each of the four buttons shares to its own platform with shareListener as the callback,
        // then closes the sheet without waiting for the outcome.
        weixin.setOnClickListener(v -> {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        });

        qq.setOnClickListener(v -> {
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        });

        weibo.setOnClickListener(v -> {
            new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                    .withMedia(web)
                    .setCallback(shareListener).share();
            bottomSheetDialog.dismiss();
        });

        friend.setOnClickListener(v -> {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener).share();

            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }


    /**
     * Receives the UMeng share outcome; only onResult reaches the server, while error and cancel
     * only show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(PaySuccessActivity.this, "成功了", Toast.LENGTH_LONG).show();

            // Reports the booking id through the presenter, which shows a coupon description if
            // the server returns one.
            mPresenter.setShare(siteCommit.getId());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PaySuccessActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(PaySuccessActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // MainActivity is started when this screen is left, unless the return button has started
        // it already; a rotation only recreates this screen.
        if (isFinishing() && !isReturn) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
