/*
 * Shows account records in a list that runs in one of two modes, tracked by allInAndOut: a paged
 * list of all records, or the records of a single year and month with income and expense totals.
 * init builds the year and month choices and asks mPresenter for page 1. The presenter answers
 * through the AccountAContract.View callbacks, which replace or extend recycleList, the same list
 * PayAdapter draws. The right toolbar button either chains a year picker into a month picker to
 * query one month, or goes back to the paged list. A scroll listener moves a sticky header and
 * asks for the next page at the bottom.
 */
package haha.client.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.SinglePicker;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.AccountBean;
import haha.client.bean.LoginOkBean;
import haha.client.bean.YearBean;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PayActivity extends RootActivity<AccountPresenter> implements
        AccountAContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Created in initRecyclerView over recycleList, so it must exist before any presenter callback
     * calls notifyDataSetChanged.
     */
    private PayAdapter payAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView right;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.tv_toolbar)
    TextView tv_textView;
    @BindView(R.id.in)
    TextView in;
    @BindView(R.id.out)
    TextView out;
    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Current page of the paged list. Load-more raises it, a successful first-page result or a
     * return to paged mode sets it back to 1, and getMoreField lowers it again after a failed load.
     */
    private int page = 1;

    private boolean isLoadingMore = false;

    private boolean noMoreData = false;
    /**
     * True in paged all-records mode and false in single-month mode. It decides what the right
     * button, pull-to-refresh and the load-more check do.
     */
    private boolean allInAndOut = true;

    /**
     * Shared by reference with PayAdapter, so callbacks change it in place with clear and addAll
     * and never assign a new list.
     */
    private List<AccountBean> recycleList;

    private List<String> year;
    private List<String> month;

    /**
     * Set by the year and month pickers and reused by onRefresh to repeat the same month query, in
     * the form "<year>-MM".
     */
    private String account_year;
    private String account_month;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it reads the view fields and mPresenter directly.
        init();
    }

    private void init() {
        right.setTextColor(ContextCompat.getColor(this, R.color.home_back));
        //获取当前时间
        Calendar cal = Calendar.getInstance();
        //获得所有年份
        year = new ArrayList<>();
        month = new ArrayList<>();
        // Years run from 2000 up to and including the current year, as strings, so the picker
        // lists them oldest first.
        for (int i = 2000; i <= cal.get(Calendar.YEAR); i++) {
            year.add(i + "");
        }
        for (int i = 1; i <= 12; i++) {
            month.add(i + "");
        }
        recycleList = new ArrayList<>();
        right.setText("按月查询");
        right.setVisibility(View.VISIBLE);
        setToolBar(toolbar, tv_textView, "收支记录");
        right.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        // First load in paged mode, page 1, with 19 as the second argument. The same pair is used
        // everywhere the list restarts.
        mPresenter.getPayData(page, 19);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * In paged mode a pull restarts from page 1. In month mode it repeats the last month query
     * built from account_year and account_month.
     */
    @Override
    public void onRefresh() {
        if (allInAndOut) {
            mPresenter.getPayData(1, 19);
        } else {
            mPresenter.getYearAndMonth(account_year + "-" + account_month);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The button toggles the mode. In paged mode it opens the year picker. In month
                // mode it reloads page 1, and getPayData switches the mode flag back once data
                // arrives.
                if (allInAndOut) {
                    getYear(year);
                } else {
                    page = 1;
                    mPresenter.getPayData(page, 19);
                }
                break;
        }
    }

    @Override
    public void getPayData(final List<AccountBean> list) {
        page = 1;
        noMoreData = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (list != null && list.size() > 0) {
            recycleList.clear();
            recycleList.addAll(list);
            in.setVisibility(View.INVISIBLE);
            out.setVisibility(View.INVISIBLE);
            payAdapter.notifyDataSetChanged();
            right.setText("按月查询");
            allInAndOut = true;
        }
    }

    @Override
    public void getPayDataField() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        allInAndOut = true;
        right.setText("按月查询");
    }

    /**
     * The verify, password, set and user callbacks of the shared contract do nothing on this
     * screen.
     */
    @Override
    public void verifySucceed() {

    }

    @Override
    public void verifyField() {

    }

    @Override
    public void newPasswordSucceed() {

    }

    @Override
    public void newPasswordField() {

    }

    @Override
    public void getMoreSucceed(final List<AccountBean> list) {
        isLoadingMore = false;
        if (list == null || list.isEmpty()) {
            noMoreData = true;
            --page;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (list != null && list.size() > 0) {
            recycleList.addAll(list);
            in.setVisibility(View.INVISIBLE);
            out.setVisibility(View.INVISIBLE);
            payAdapter.notifyDataSetChanged();
            allInAndOut = true;
            right.setText("按月查询");
        }
    }

    @Override
    public void getMoreField() {
        isLoadingMore = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        allInAndOut = true;
        right.setText("按月查询");
        // Undoes the ++page done before the request, so the next load-more asks for the same page
        // again.
        --page;
    }

    @Override
    public void getYearAndMonthSucceed(final YearBean yearBean) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (yearBean.getRecords() != null && yearBean.getRecords().size() > 0) {
            recycleList.clear();
            recycleList.addAll(yearBean.getRecords());
            payAdapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(0);
            in.setVisibility(View.VISIBLE);
            out.setVisibility(View.VISIBLE);
            in.setText("总收入 " + yearBean.getIn());
            out.setText("总支出 " + yearBean.getOut());
            allInAndOut = false;
            right.setText("全部明细");
        } else {
            SnackbarUtil.show(view_main, "账单为空或者不存在");
        }
    }

    @Override
    public void getYearAndMonthField() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        SnackbarUtil.show(view_main, "获取账单失败,请重试");
        // Leaves the mode as it was and only rewrites the label to match it, so a failed month
        // query in paged mode keeps the paged list.
        if (allInAndOut) {
            right.setText("按月查询");
            allInAndOut = true;
        } else {
            right.setText("全部明细");
            allInAndOut = false;
        }
    }

    @Override
    public void setSucceed() {

    }

    @Override
    public void setField() {

    }

    @Override
    public void getUserSucceed(final LoginOkBean loginOkBean) {

    }

    @Override
    public void getUserField() {

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        payAdapter = new PayAdapter(this, recycleList);
        recyclerView.setAdapter(payAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {//滑动的监听
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取顶部的child，用它的contentDescription更新粘性header文字
                View stickyInfoView = recyclerView.findChildViewUnder(
                        root.getMeasuredWidth() / 2, 5);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }
                //粘性View在滑动过程中，需要看到上一个header底部对它的推动作用，需要知道另一个距离header接近的View
                // 获取目标child位置下的另一个child(同性相斥原理，我们要找的是下一个目标child)
                View transInfoView = recyclerView.findChildViewUnder(
                        root.getMeasuredWidth() / 2, root.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    // The tag must be an Integer for this cast. Only the values 2 and 3 move the
                    // header, and other values leave root where it is.
                    int transViewStatus = (int) transInfoView.getTag();
                    // Distance from that child's top to the header's bottom. For example, a header
                    // 40 px tall and a child top at 30 give -10, which shifts root up by 10 px.
                    int dealtY = transInfoView.getTop() - root.getMeasuredHeight();
                    if (transViewStatus == 2) {
                        // 特殊状态来了！由于两个目标Y点都是transInfoView的top-transViewHeight
                        if (transInfoView.getTop() > 0) {// 即将推动header向上
                            root.setTranslationY(
                                    dealtY);
                        } else {// 复位状态
                            root.setTranslationY(
                                    0);
                        }
                    } else if (transViewStatus == 3) {// 下一个headerView已经到达了最终Y点，要注意粘性Header没必要跟着移动了
                        root.setTranslationY(0);
                    }
                }
                // 滑动到最后一项底部时加载更多
                View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                int lastChildBottom = lastChildView.getBottom();
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                if (lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                    if (allInAndOut && !isLoadingMore && !noMoreData) {
                        isLoadingMore = true;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                        // The page is raised before the request, and getMoreField rolls it back if
                        // the request fails.
                        ++page;
                        mPresenter.getPayMoreData(page, 19);
                    }
                }
            }
        });

    }

    /**
     * The year list is passed in, and the picker starts at index 0, the oldest year. A pick stores
     * the year and opens the month picker at once, so account_year is always set before the month
     * query is built.
     */
    public void getYear(List<String> year) {
        SinglePicker<String> picker
                = new SinglePicker<>(this, year);
        picker.setCanLoop(true);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineHeight(0);
        picker.setTitleText("请选择适年份");
        picker.setTitleTextColor(ContextCompat.getColor(this, R.color.home_back));
        picker.setTitleTextSize(16);
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.home_gray_two));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.home_yellow));
        picker.setSubmitTextSize(14);
        picker.setSelectedTextColor(ContextCompat.getColor(this, R.color.home_yellow));
        picker.setUnSelectedTextColor(0xFF999999);
        LineConfig config = new LineConfig();
        config.setColor(ContextCompat.getColor(this, R.color.home_yellow));
        config.setAlpha(140);
        config.setRatio(1);
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(ContextCompat.getColor(this, R.color.home_white));
        picker.setSelectedIndex(0);
        picker.setOnItemPickListener((index, item) -> {
            account_year = year.get(index);
            getMonth(month);
            picker.dismiss();
        });
        picker.show();
    }

    /**
     * The final step of the month query. The chosen month is padded to two digits before it is
     * sent, so "3" becomes "03", giving "<year>-03", while "12" stays as it is.
     */
    public void getMonth(List<String> month) {
        SinglePicker<String> picker
                = new SinglePicker<>(this, month);
        picker.setCanLoop(true);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineHeight(0);
        picker.setTitleText("请选择适月份");
        picker.setTitleTextColor(ContextCompat.getColor(this, R.color.home_back));
        picker.setTitleTextSize(16);
        picker.setCancelTextColor(ContextCompat.getColor(this, R.color.home_gray_two));
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(ContextCompat.getColor(this, R.color.home_yellow));
        picker.setSubmitTextSize(14);
        picker.setSelectedTextColor(ContextCompat.getColor(this, R.color.home_yellow));
        picker.setUnSelectedTextColor(0xFF999999);
        LineConfig config = new LineConfig();
        config.setColor(ContextCompat.getColor(this, R.color.home_yellow));
        config.setAlpha(140);
        config.setRatio(1);
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(ContextCompat.getColor(this, R.color.home_white));
        picker.setSelectedIndex(0);
        picker.setOnItemPickListener((index, item) -> {
            account_month = month.get(index);
            // The month strings come from init as 1 to 12, so Integer.valueOf always parses here.
            if (Integer.valueOf(account_month) < 10) {
                account_month = "0" + account_month;
            }
            mPresenter.getYearAndMonth(account_year + "-" + account_month);
            picker.dismiss();
        });
        picker.show();
    }

}
