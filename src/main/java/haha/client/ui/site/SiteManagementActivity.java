/*
 * Builds a seven-day site view that starts today and lets the user switch categories from a
 * drop-down under the toolbar. Intent extras set site_id, cate_id, isChange, orderId and phone.
 * One SiteManagementFragment per day then goes into a pager tied to a tab strip. Picking a
 * category stores cate_id and calls loadDate on the visible day's fragment. Selecting a page calls
 * loadDate on that day with the same shared site_id and cate_id, so every reload reads these two
 * fields.
 */
package haha.client.ui.site;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;

import haha.client.R;
import haha.client.app.Constants;
import haha.client.base.RootActivity;
import haha.client.bean.SiteManagementTypeItem;
import haha.client.ui.site.adapter.SiteManagementAdapter;
import haha.client.widget.NoScrollViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SiteManagementActivity extends RootActivity<SiteManagementPresenter> implements SiteManagementContract.View {

    @BindView(R.id.tv_toolbar)
    TextView mTvToolbar;
    @BindView(R.id.textview_site_type)
    TextView mTextviewSiteType;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.view_main)
    RelativeLayout mViewMain;
    @BindView(R.id.root)
    FrameLayout mRoot;
    @BindView(R.id.tv_image)
    ImageView mImageView;

    /**
     * Day labels, index-aligned with WeekFragments; setupViewPager fills both lists together and
     * hands both to SiteManagementAdapter.
     */
    private List<String> WeekStrings = new ArrayList<>();
    private List<SiteManagementFragment> WeekFragments = new ArrayList<>();
    /**
     * Created at the end of setPopWindow; the title click handler and the category handler both
     * use it, and neither can run before the activity finishes initEventAndData.
     */
    private CustomPopWindow mCityPopupWindow;
    /**
     * Replaced in setPopWindow by Constants.getSiteType(), and that same list is given to the
     * drop-down adapter, so an adapter position indexes straight into it.
     */
    private List<SiteManagementTypeItem> mSiteManagementTypeItems = new ArrayList<>();
    private BaseQuickAdapter mTypeAdapter, mAddTypeAdapter;
    /**
     * Chooses which arrow icon mImageView shows: flipped on each title click and forced back to
     * false whenever the drop-down is dismissed.
     */
    private boolean isJiantou = false;
    /**
     * Defaults kept when the intent has no "id" or "cate_id" extra; cate_id is overwritten later
     * whenever a category is picked in the drop-down.
     */
    private int site_id = 0;
    private int cate_id = 1;
    /**
     * Read from the intent and passed to each day fragment through setIsChange.
     */
    private boolean isChange = false;

    private PopupWindow SiteEditPop;
    private String phone;
    /**
     * Returns the value of the "orderId" extra, or 0 when the intent does not carry it.
     */
    public int getOrderId() {
        return orderId;
    }

    private int orderId = 0;

    private String name="羽毛球";
    @Override
    protected int getLayout() {
        return R.layout.activity_sitemanagement;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Extras are read before setupViewPager because the day fragments are built from them;
        // each falls back to its field's initial value, except phone, which is null when absent.
        site_id = getIntent().getIntExtra("id", site_id);
        cate_id = getIntent().getIntExtra("cate_id", cate_id);
        isChange = getIntent().getBooleanExtra("isChange", isChange);
        orderId = getIntent().getIntExtra("orderId", orderId);
        phone = getIntent().getStringExtra("phone");
        // Sets the title for cate_id 1 to 11; any other value leaves the layout's own title text
        // until a category is picked.
        switch (cate_id) {
            case 1:
                mTvToolbar.setText("羽毛球");

                break;
            case 2:
                mTvToolbar.setText("足球");

                break;
            case 3:
                mTvToolbar.setText("篮球");

                break;
            case 4:
                mTvToolbar.setText("网球");

                break;
            case 5:
                mTvToolbar.setText("游泳");

                break;
            case 6:
                mTvToolbar.setText("乒乓球");

                break;
            case 7:
                mTvToolbar.setText("台球");

                break;
            case 8:
                mTvToolbar.setText("保龄球");

                break;
            case 9:
                mTvToolbar.setText("舞蹈");

                break;
            case 10:
                mTvToolbar.setText("棒球");

                break;
            case 11:
                mTvToolbar.setText("橄榄球");

                break;
            default:
                break;
        }
        // Order matters: setToolbar gives the title an empty click listener and setPopWindow, run
        // after it, replaces that with the drop-down opener; swapping the two calls would leave
        // the title doing nothing.
        setupViewPager();
        setupTabLayout();
        setToolbar();
        setPopWindow();
        mPresenter.getAllSiteDate();
    }


    /**
     * Creates seven day fragments; each gets the phone in its arguments bundle, a yyyy-MM-dd date
     * string through setTime, and the isChange flag.
     */
    private void setupViewPager() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // Steps back one day so the loop's first increment lands on today; a lenient Calendar
        // turns day 0 into the previous month's last day and days past a month's end into the next
        // month.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 1);
        for (int i = 0; i < 7; i++) {
            c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1);
            // MONTH is zero-based, hence +1, and DAY_OF_WEEK runs from 1 for Sunday to 7, hence -1
            // to index weekDays; month index 2, day 5 on a Wednesday gives "3-5" followed by
            // weekDays[3].
            WeekStrings.add((c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + weekDays[c.get(Calendar.DAY_OF_WEEK) - 1]);
            SiteManagementFragment mSiteManagementFragment = new SiteManagementFragment();
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            mSiteManagementFragment.setArguments(bundle);
            mSiteManagementFragment.setTime(sf.format(c.getTime()));
            mSiteManagementFragment.setIsChange(isChange);
            // Only today's fragment gets site_id and cate_id up front and is flagged with
            // setFrist(true); the other days receive them through loadDate when their page is
            // selected.
            if (i == 0) {
                mSiteManagementFragment.setCanshu(site_id, cate_id);
                mSiteManagementFragment.setFrist(true);
            }
            WeekFragments.add(mSiteManagementFragment);
        }
        SiteManagementAdapter siteManagementAdapter = new SiteManagementAdapter(getSupportFragmentManager(), WeekStrings, WeekFragments);
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(siteManagementAdapter);
        // A limit of 7 keeps every day fragment attached, so switching days reloads data through
        // loadDate instead of rebuilding fragments.
        mViewPager.setOffscreenPageLimit(7);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A category picked on one day carries over to another day only when that day's
                // page is selected, since this passes the current cate_id.
                WeekFragments.get(mViewPager.getCurrentItem()).loadDate(site_id, cate_id);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupTabLayout() {
        // Links the tabs to the pager, so tapping a tab changes the page and fires onPageSelected
        // above.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Builds the category drop-down: a four-column grid of names from Constants, opened by tapping
     * the toolbar title.
     */
    private void setPopWindow() {
        mSiteManagementTypeItems = Constants.getSiteType();
        mTvToolbar.setOnClickListener(v -> {
            // Flips the arrow state and swaps the icon before showing the drop-down, so the icon
            // reflects the open state.
            isJiantou = !isJiantou;
            if (isJiantou) {
                mImageView.setBackgroundResource(R.mipmap.ic_site_jiantou2);
            } else {
                mImageView.setBackgroundResource(R.mipmap.ic_site_jiantou);
            }
            mCityPopupWindow.showAsDropDown(mToolbar, 0, 0);
        });
        View popupWindowView = getLayoutInflater().inflate(R.layout.view_site_pop, null, false);
        RecyclerView recyclerView = (RecyclerView) popupWindowView.findViewById(R.id.recycler);
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(R.layout.item_site_type_pop, mSiteManagementTypeItems);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(recyclerViewAdapter);
        // Fires only for taps on R.id.text, the child view registered in
        // RecyclerViewAdapter.convert.
        recyclerViewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            cate_id = mSiteManagementTypeItems.get(position).getId();
            mTvToolbar.setText(mSiteManagementTypeItems.get(position).getName());
            // Reloads only the visible day; the other days pick up the new cate_id through
            // onPageSelected.
            WeekFragments.get(mViewPager.getCurrentItem()).loadDate(site_id, cate_id);
            mCityPopupWindow.dissmiss();

        });
        // Focusable and outside-touchable, so tapping outside closes the drop-down and runs the
        // dismiss listener below.
        mCityPopupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popupWindowView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .setOnDissmissListener(() -> {
                    // Reset on every dismissal so the next title click flips isJiantou back to
                    // true and shows the open icon again.
                    isJiantou = false;
                    mImageView.setBackgroundResource(R.mipmap.ic_site_jiantou);
                })
                .create();//创建PopupWindow
    }

    /**
     * Clears the built-in title so only mTvToolbar's text shows, and makes the back arrow finish
     * the activity.
     */
    private void setToolbar() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键可用
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mTvToolbar.setOnClickListener(v -> {

        });

    }

    @Override
    public void getAllSiteDateSuccess(List<SiteManagementTypeItem> siteManagementTypeItems) {

    }

    @Override
    public void getChooseSiteDateSuccess(List<SiteManagementTypeItem> siteManagementTypeItems) {
    }

    @Override
    public void getNoChooseSiteDateSuccess(List<SiteManagementTypeItem> siteManagementTypeItems) {
    }

    @Override
    public void deleteSiteDateSuccess(int integer) {

    }

    @Override
    public void addChooseSiteSuccess(int integer) {

    }


    /**
     * Shows each category's name in a grid cell and makes that text the tap target for the
     * drop-down.
     */
    private class RecyclerViewAdapter extends BaseQuickAdapter<SiteManagementTypeItem, BaseViewHolder> {
        RecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<SiteManagementTypeItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SiteManagementTypeItem item) {
            helper.setText(R.id.text, item.getName());
            // Without this registration the item-child listener in setPopWindow would never
            // receive taps on the name.
            helper.addOnClickListener(R.id.text);
        }
    }
}
