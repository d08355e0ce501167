/*
 * Shows a pull-to-refresh, paged list of PactOrderBean orders fetched through the injected
 * UnPayPactPresenter, which replies through the UnPayPactConstance.View callbacks below.
 * onCreateView injects the presenter, subscribes to RxBus and builds the adapter but fetches
 * nothing; the first request comes from loadData once the fragment is visible, or from the refresh
 * each onResume runs. Scrolling to the end requests the next page of 19, and a shorter reply ends
 * paging. couponList backs the adapter and is edited in place; a CancelPactOrder bus event stores
 * the row position that cancelSucceed removes. Tapping a row opens BallOrderDetailActivity with
 * the order id under "ball_id".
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
import haha.client.ui.me.constance.UnPayPactConstance;
import haha.client.ui.me.presenter.UnPayPactPresenter;
import haha.client.ui.me.rxbus.CancelPactOrder;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class UnPayPactOrderFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, UnPayPactConstance.View {

    /**
     * Stays false after onCreateView, so the first loadData call with the view ready and visible
     * makes the one lazy request.
     */
    private boolean isLoad = false;
    private AllPactOrderAdapter allPactOrderAdapter;
    /**
     * Backing list handed to the adapter; cleared and appended in place, never reassigned, so the
     * adapter and the click listener read the same rows.
     */
    private List<PactOrderBean> couponList;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.no_data)
    RelativeLayout noData;

    @Inject
    UnPayPactPresenter unPayPactPresenter;

    @BindView(R.id.view_main)
    LinearLayout viewMain;

    /**
     * One-based page number; reset by a successful first-page result, raised before load-more,
     * restored on a failed load-more.
     */
    private int page = 1;

    /**
     * Row index from the latest CancelPactOrder event, read by cancelSucceed.
     */
    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come before anything touches unPayPactPresenter.
        getComponent();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RxBus.Companion.get().register(this);
        // Dereferences recyclerView and swipeRefreshLayout, so they must already be bound when
        // this runs.
        initRecyclerView();
        // Marks the view ready without fetching; loading waits for loadData or onResume.
        isPrepared = true;
        return view;
    }

    @Override
    protected void loadData() {
        // Fetches only when the view exists, the fragment is visible and no lazy request has been
        // made.
        if (isPrepared && isVisble && !isLoad) {
            unPayPactPresenter.getPact(page, 19);
            isLoad = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    @Subscribe
    public void cancelOrder(CancelPactOrder cancelOrder) {
        // The position is saved here because cancelSucceed receives no index.
        position = cancelOrder.position;
        unPayPactPresenter.cancelOrder(cancelOrder.id);
    }

    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        allPactOrderAdapter = new AllPactOrderAdapter(couponList, getActivity());
        allPactOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        allPactOrderAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(allPactOrderAdapter);
        // The lambda's position parameter shadows the field and indexes couponList directly.
        allPactOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), BallOrderDetailActivity.class);
            intent.putExtra("ball_id", couponList.get(position).getId());
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_order;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1; a successful reply resets paging.
        onRefresh();
    }

    public void getComponent() {
        DaggerFragmentComponent.builder().appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, e.g. from 3 to 4; getPactMoreField lowers it back if that
        // load fails.
        page++;
        unPayPactPresenter.getPactMore(page, 19);
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1 rather than using page; page returns to 1 only when
        // getPactSucceed runs.
        unPayPactPresenter.getPact(1, 19);

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);

        // Turns load-more back on in case an earlier loadMoreEnd stopped it.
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
        // A first-page result restarts paging, so the next load-more asks for page 2.
        page = 1;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        // Cleared first so a refresh replaces the rows instead of appending duplicates.
        couponList.clear();
        if (couponBean != null && couponBean.size() > 0) {
            if (noData != null)
                noData.setVisibility(View.GONE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.VISIBLE);
            couponList.addAll(couponBean);
            // A reply shorter than a full page ends paging: 5 rows ends it, while 19 leaves
            // load-more on for one more request.
            if (couponBean.size() < 19) {
                allPactOrderAdapter.loadMoreEnd();
            }
        } else {
            // A null or empty result shows the no-data view in place of the list.
            if (noData != null)
                noData.setVisibility(View.VISIBLE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.GONE);
            allPactOrderAdapter.loadMoreEnd();
        }
        allPactOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPactField(String message) {
        // On failure the rows and page stay as they were; only the message and spinner change.
        SnackbarUtil.show(viewMain, message);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getPactMoreSucceed(List<PactOrderBean> couponBean) {
        if (couponBean != null) {
            // Appends after the rows already shown, then clears the adapter's loading state; a
            // null page instead ends paging.
            couponList.addAll(couponBean);
            allPactOrderAdapter.notifyDataSetChanged();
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
        // Undoes the increment from onLoadMoreRequested so a retry asks for the same page.
        page--;
        allPactOrderAdapter.loadMoreFail();
    }

    @Override
    public void cancelSucceed() {
        // Removes by index, using the position stored from the last cancel event.
        couponList.remove(position);
        allPactOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelField(String message) {
        // A failed cancel only shows the message; the list is unchanged.
        SnackbarUtil.show(viewMain, message);
    }
}
