/*
 * Shows a paged list of history records in a RecyclerView with pull-to-refresh and load-more,
 * asking the injected presenter for pages of 19 rows. The activity receives the presenter's
 * results: getHistory leads to getHistorySucceed or getHistoryField, which replace the contents of
 * the shared collectList, and getHistoryMore leads to getHistoryMoreSucceed or
 * getHistoryMoreField, which append to it. The page field is the only paging state: a successful
 * first-page result resets it, a load-more request increments it first, and a failed load-more
 * rolls it back.
 */
package haha.client.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.BillBean;
import haha.client.bean.CollectBean;
import haha.client.bean.CollectCommentBean;
import haha.client.bean.CollectDetailBean;
import haha.client.bean.HistoryBean;
import haha.client.bean.PactOrderBean;
import haha.client.ui.me.adapter.HistoryAdapter;
import haha.client.ui.me.constance.AllPactOrderConstance;
import haha.client.ui.me.presenter.CollectPresenter;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements a broad view interface, so the pact, bill, collect and comment callbacks exist but do
 * nothing; only the history callbacks and deleteField act.
 */
public class HistoryActivity extends RootActivity<CollectPresenter> implements SwipeRefreshLayout.OnRefreshListener, AllPactOrderConstance.View, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.view_main)
    RelativeLayout view_main;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom)
    LinearLayout bottom;

    /**
     * Backing list handed to the adapter by reference; the result callbacks change it in place
     * instead of replacing it.
     */
    private List<HistoryBean> collectList;
    private HistoryAdapter collectAdapter;

    /**
     * One-based page number sent with every request, so the first page is 1.
     */
    private int page = 1;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(toolbar, tv_toolbar, "开票历史");
        initRecyclerView();
    }

    /**
     * The list is created before the adapter that wraps it, and all listeners are set before the
     * first page is requested.
     */
    private void initRecyclerView() {
        collectList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        collectAdapter = new HistoryAdapter(collectList, this);
        collectAdapter.setOnLoadMoreListener(this, recyclerView);
        collectAdapter.setOnItemLongClickListener(this);
        collectAdapter.setOnItemClickListener(this);
        collectAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(collectAdapter);
        // The first page's result arrives in getHistorySucceed or getHistoryField.
        mPresenter.getHistory(page, 19);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so getHistorySucceed clears collectList rather than appending to
        // it.
        mPresenter.getHistory(1, 19);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Re-attaches the same list and re-enables load-more, which loadMoreEnd may have turned
        // off after an earlier short page.
        collectAdapter.setNewData(collectList);
        collectAdapter.setEnableLoadMore(true);
    }

    @Override
    public void getPactSucceed(List<PactOrderBean> couponBean) {

    }

    @Override
    public void getPactField(String message) {

    }

    @Override
    public void getPactMoreSucceed(List<PactOrderBean> couponBean) {

    }

    @Override
    public void getPactMoreField(String message) {

    }

    @Override
    public void cancelSucceed() {

    }

    @Override
    public void getBillMoreSucceed(List<BillBean> billBeen) {

    }

    @Override
    public void getBillMoreField(String message) {

    }

    @Override
    public void cancelField(String message) {

    }

    @Override
    public void getCollectSucceed(List<CollectBean> collectBeen) {

    }

    @Override
    public void getCollectField(String message) {

    }

    @Override
    public void getCollectMoreSucceed(List<CollectBean> collectBeen) {

    }

    @Override
    public void getCollectMoreField(String message) {

    }

    @Override
    public void deleteSucceed() {

    }

    @Override
    public void deleteField(String message) {
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void commitSucceed() {

    }

    @Override
    public void commitField(String message) {

    }

    @Override
    public void getCollectDetailSucceed(CollectDetailBean collectDetailBean) {

    }

    @Override
    public void getCollectDetailField(String message) {

    }

    @Override
    public void getCollectCommentSucceed(List<CollectCommentBean> collectCommentBeen) {

    }

    @Override
    public void getCollectCommentField(String message) {

    }

    @Override
    public void getCollectCommentMoreSucceed(List<CollectCommentBean> collectCommentBeen) {

    }

    @Override
    public void collectSucceed(String message) {

    }

    @Override
    public void collectField(String message) {

    }

    @Override
    public void getCollectCommentMoreField(String message) {

    }

    @Override
    public void getBillSucceed(List<BillBean> billBeen) {

    }

    @Override
    public void getBillField(String message) {

    }

    @Override
    public void getHistoryField(String message) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        SnackbarUtil.show(view_main, message);
    }

    @Override
    public void getHistorySucceed(List<HistoryBean> historyBeen) {
        page = 1;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A first-page result always replaces the list; with null or empty input the list stays
        // empty and load-more is ended.
        collectList.clear();
        if (historyBeen != null && historyBeen.size() > 0) {
            no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
            collectList.addAll(historyBeen);
            // Fewer than 19 rows means there is no further page: 12 rows ends load-more, while
            // exactly 19 leaves it open so the next scroll asks for page 2.
            if (collectList.size() < 19) {
                collectAdapter.loadMoreEnd();
            }
        } else {
            no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            collectAdapter.loadMoreEnd();
        }
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHistoryMoreSucceed(List<HistoryBean> historyBeen) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Appends to the rows already shown; a short page such as 5 rows closes load-more, and so
        // does a null page.
        if (historyBeen != null) {
            collectList.addAll(historyBeen);
            collectAdapter.notifyDataSetChanged();
            if (historyBeen.size() < 19) {
                collectAdapter.loadMoreEnd();
            } else {
                collectAdapter.loadMoreComplete();
            }
        } else {
            collectAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getHistoryMoreField(String message) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Undoes the increment from onLoadMoreRequested so a retry asks for the same page: a
        // failed page 3 returns the field to 2, and the retry raises it to 3 again.
        page--;
        collectAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request is sent; getHistoryMoreField rolls it back if the request
        // fails.
        page++;
        mPresenter.getHistoryMore(page, 19);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
