/*
 * Hosts four main tabs in a pager driven by a bottom navigation bar, and offers a share prompt
 * unless a successful share was recorded less than a day ago. showDialog compares now with the
 * time cached under "cullent_time"; from the dialog a logged-in user shares an image through the
 * Umeng ShareAction, and on success the listener stores the new time and reports the share through
 * mPresenter.
 */
package haha.client.ui.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.model.account.AccountManager;
import haha.client.ui.found.FoundFragment;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.me.MeFragment;
import haha.client.ui.me.presenter.AllOrderPresenter;
import haha.client.ui.train.HomeTrainFragment;
import haha.client.util.ACache;
import haha.client.util.DateUtils;
import haha.client.util.FitStateUI;
import haha.client.util.ToastUtil;
import haha.client.widget.BottomNavigationViewHelper;
import haha.client.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends RootActivity<AllOrderPresenter> {
    private ACache aCache;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView mBottomNavigationView;
    @BindView(R.id.view_page)
    NoScrollViewPager mViewPage;
    /**
     * The pager's pages in tab order; filled in setViewPage and read by its adapter on demand.
     */
    private List<Fragment> mFragmentList;
    @BindView(R.id.view_main)
    LinearLayout linearLayout;
    /**
     * Created only in the logged-in click path of the share dialog, and dismissed by every
     * listener outcome except onStart.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        FitStateUI.setImmersionStateMode(this);
        super.onCreate(savedInstanceState);
        aCache = ACache.get(this);
        if (showDialog()) {
            showShareDialog();
        }
    }

    private void showShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.layout_ads, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Clicking the image closes the dialog first; a logged-in user gets a progress dialog and
        // the share, anyone else is sent to LoginActivity and no share starts.
        view.findViewById(R.id.image).setOnClickListener(clickedView -> {
            dialog.dismiss();
            if (AccountManager.getInstance(this).isLogin()) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.load));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                share();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
    }

    public void share() {
        UMImage umImage = new UMImage(this, R.mipmap.newtuiguang);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                withMedia(umImage).
                setCallback(shareListener).
                share();
    }

    //设置第三方分享回调的通知
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The time is written to the cache only on this success path, so a failed or cancelled
            // share leaves the previous time and the prompt can return on the next launch.
            progressDialog.dismiss();
            ToastUtil.shortShow(getString(R.string.shareSucceed));
            //当分享成功后，把当前的系统时间保存在缓存中
            getCurrentTime();
            //分享成功，调用分享成功成功接口
            mPresenter.getShare();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            progressDialog.dismiss();
            ToastUtil.shortShow(getString(R.string.shareSucceedField));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            progressDialog.dismiss();
            ToastUtil.shortShow(getString(R.string.shareCncel));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share API resources held for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        mFragmentList = new ArrayList<>();
        setViewPage();
        setBottomNavigationView();
    }

    //去获取当前的时间，并且保存在缓存中
    public void getCurrentTime() {
        String currentTime = DateUtils.getTime();
        // Key "cullent_time" must match the key showDialog reads, or the daily check never sees a
        // saved share.
        aCache.put("cullent_time", currentTime);
    }

    //判断是否需要提示分享
    public boolean showDialog() {
        // Defaults to showing the prompt, which covers the first launch when nothing is cached.
        boolean shareTime = true;
        //获取当前的时间，和以前的时间进行比较
        String nowTime = DateUtils.getTime();
        if (!Strings.isNullOrEmpty(aCache.getAsString("cullent_time"))) {
            String oldTime = aCache.getAsString("cullent_time");
            int diff = 0;
            try {
                // Days between now and the saved time, truncated to int: a result of 0 skips the
                // prompt, 2 shows it. If parsing throws, diff stays 0 and the prompt is also
                // skipped.
                diff = (int) DateUtils.getDistanceDays(nowTime, oldTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (diff < 1) {
                shareTime = false;
            }
        }
        return shareTime;
    }

    //设置ViewPage
    private void setViewPage() {
        mFragmentList.add(new HomeTrainFragment());
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new FoundFragment());
        mFragmentList.add(new MeFragment());
        // A limit of 4 covers the other three pages, so no tab's fragment view is torn down when
        // switching.
        mViewPage.setOffscreenPageLimit(4);
        mViewPage.setNoScroll(true);
        // The adapter hands out the same four instances from mFragmentList, so position i is
        // always the i-th fragment added above.
        mViewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
    }

    //设置底部导航栏
    private void setBottomNavigationView() {
        BottomNavigationViewHelper.disableShiftMode(mBottomNavigationView);
        //设置点击选中的颜色
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };

        int[] colors = new int[]{
                ContextCompat.getColor(this, R.color.home_back),
                ContextCompat.getColor(this, R.color.home_yellow)
        };
        ColorStateList csl = new ColorStateList(states, colors);
        mBottomNavigationView.setItemTextColor(csl);
        mBottomNavigationView.setItemIconTintList(csl);//设置drawable 颜色
        // Menu ids item1 to item4 select pages 0 to 3, the same order as mFragmentList; returning
        // true marks the tapped item selected, including any id not listed.
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.item1:
                    mViewPage.setCurrentItem(0);
                    break;
                case R.id.item2:
                    mViewPage.setCurrentItem(1);
                    break;
                case R.id.item3:
                    mViewPage.setCurrentItem(2);
                    break;
                case R.id.item4:
                    mViewPage.setCurrentItem(3);
                    break;
            }
            return true;
        });
    }
}
