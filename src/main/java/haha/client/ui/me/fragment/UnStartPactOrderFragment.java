/*
 * Shows a pull-to-refresh, paged list of PactOrderBean rows fetched through UnStartPactPresenter,
 * 19 per request. onCreateView injects the presenter and builds the adapter, then marks the
 * fragment prepared so loadData can send the first request. onResume and swipe gestures call
 * onRefresh for page 1, and scrolling to the end calls onLoadMoreRequested for the next page. The
 * presenter answers through getPactSucceed or getPactField for page 1 and through
 * getPactMoreSucceed or getPactMoreField for later pages; these callbacks reset or roll back the
 * shared page counter and tell the adapter whether more pages remain. Tapping a row opens
 * BallOrderDetailActivity with that row's id.
 */
package haha.client.ui.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import haha.client.R;
import haha.client.app.App;
import haha.client.base.LazLoadFragment;
import haha.client.bean.PactOrderBean;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.ui.me.BallOrderDetailActivity;
import haha.client.ui.me.adapter.AllPactOrderAdapter;
import haha.client.ui.me.constance.UnStartPactConstance;
import haha.client.ui.me.presenter.UnStartPactPresenter;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UnStartPactOrderFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UnStartPactConstance.View {

    /**
     * Bound views are package-visible so the binding class can set them and later set them to
     * null; the callbacks below null-check them for replies that arrive after unbinding.
     */
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    /**
     * Rows shown by the adapter: a page-1 reply clears and refills it, later pages append to it,
     * and item clicks index into it by position.
     */
    private List<PactOrderBean> couponList;
    private AllPactOrderAdapter allPactOrderAdapter;
    /**
     * Set once loadData has sent its request, so later visibility changes don't send it again.
     */
    private boolean isLoad = false;
    private View view;
    /**
     * Last page asked for: raised before each load-more request, lowered again if that request
     * fails, and reset to 1 on a successful refresh.
     */
    private int page = 1;

    @Inject
    UnStartPactPresenter unStartPactPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs first so unStartPactPresenter is set before the adapter or any refresh
        // can call it.
        getComponent();
        view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        // Set only after initRecyclerView, so loadData cannot send a request before couponList and
        // the adapter exist.
        isPrepared = true;
        return view;
    }

    @Override
    protected void loadData() {
        // Sends the request at most once, and only when views are built, the inherited isVisble
        // flag is true and isLoad is still false.
        if (isPrepared && isVisble && !isLoad) {
            unStartPactPresenter.getPact(page, 19);
            isLoad = true;
        }
    }

    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        allPactOrderAdapter = new AllPactOrderAdapter(couponList, getActivity());
        allPactOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        allPactOrderAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(allPactOrderAdapter);
        allPactOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), BallOrderDetailActivity.class);
                // position is used directly as an index into couponList, so the list must hold the
                // rows the adapter shows.
                intent.putExtra("ball_id", couponList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so coming back from the detail screen shows fresh rows.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_order;
    }

    @Override
    protected void initEventAndData() {

    }

    public void getComponent() {
        DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after a full first page, page becomes 2 and page 2 is requested; a failure
        // brings it back to 1.
        page++;
        unStartPactPresenter.getPactMore(page, 19);
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1; the page field itself is only reset when getPactSucceed arrives.
        unStartPactPresenter.getPact(1, 19);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Turns paging back on in case an earlier loadMoreEnd switched it off.
        allPactOrderAdapter.setEnableLoadMore(true);
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void stateError() {

    }

    @Override
    public void stateLoading() {

    }

    @Override
    public void stateMain() {

    }

    @Override
    public void getPactSucceed(List<PactOrderBean> couponBean) {
        // With page back at 1, the next load-more request asks for page 2.
        page = 1;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        couponList.clear();
        if (couponBean != null && couponBean.size() > 0) {
            if (no_data != null) {
                no_data.setVisibility(View.GONE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            couponList.addAll(couponBean);
            // A page shorter than 19 is taken as the last: 7 rows are shown and load-more stops,
            // while exactly 19 leaves paging on.
            if (couponBean.size() < 19) {
                allPactOrderAdapter.loadMoreEnd();
            }
        } else {
            // On a null or empty result the list stays empty and paging ends. no_data is shown
            // and recyclerView is hidden.
            if (no_data != null) {
                no_data.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            allPactOrderAdapter.loadMoreEnd();
        }
        allPactOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPactField(String message) {
        // On a page-1 failure the rows already shown stay; only the message appears and the
        // spinner stops.
        SnackbarUtil.show(view_main, message);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getPactMoreSucceed(List<PactOrderBean> couponBean) {
        // A non-null but empty page also ends paging, since its size 0 is below 19.
        if (couponBean != null) {
            couponList.addAll(couponBean);
            allPactOrderAdapter.notifyDataSetChanged();
            // The loading footer is cleared before loadMoreEnd may replace it with the end state.
            allPactOrderAdapter.loadMoreComplete();
            if (couponBean.size() < 19) {
                allPactOrderAdapter.loadMoreEnd();
            }
        } else {
            allPactOrderAdapter.loadMoreEnd();
        }

    }

    @Override
    public void getPactMoreField(String message) {
        // Undoes the increment from onLoadMoreRequested so the retry after loadMoreFail asks for
        // the same page: page 3 failing sets page to 2, and the retry raises it to 3 again.
        page--;
        allPactOrderAdapter.loadMoreFail();
    }
}
