/*
 * Shows a pull-to-refresh, paged list of SiteOrderBean orders fetched through the injected
 * UnPayPresenter, which replies through the UnPaySiteConstance.View callbacks below. onCreateView
 * injects the presenter, subscribes to RxBus, builds the adapter and requests page 1; onResume and
 * swipe refresh request page 1 again, and scrolling to the end requests the next page. Pages hold
 * 19 rows, and a reply shorter than that ends paging. couponList backs the adapter, so every
 * callback edits it in place and then notifies the adapter. A CancelOrder bus event stores the row
 * position that cancelSucceed later removes.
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
import haha.client.bean.SiteOrderBean;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.ui.me.SiteOrderDetailActivity;
import haha.client.ui.me.adapter.SiteOrderAdapter;
import haha.client.ui.me.constance.UnPaySiteConstance;
import haha.client.ui.me.presenter.UnPayPresenter;
import haha.client.ui.me.rxbus.CancelOrder;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class UnPayOrderFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, UnPaySiteConstance.View {

    /**
     * Set true by onCreateView right after its own first-page request, so loadData's guard keeps
     * it from fetching again.
     */
    private boolean isLoad = false;
    private SiteOrderAdapter siteOrderAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and appended in place, never reassigned,
     * so the adapter and the click listener read the same rows.
     */
    private List<SiteOrderBean> couponList;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.no_data)
    RelativeLayout noData;

    @Inject
    UnPayPresenter sitePresenter;

    @BindView(R.id.view_main)
    LinearLayout viewMain;

    /**
     * One-based page number; reset to 1 by a successful first-page result, raised before load-more
     * and lowered again if that load fails.
     */
    private int page = 1;

    /**
     * Row index from the latest CancelOrder event, kept until cancelSucceed removes that row.
     */
    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first: sitePresenter is null until this runs, and it is called a few
        // lines below.
        getComponent();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RxBus.Companion.get().register(this);

        // Dereferences recyclerView and swipeRefreshLayout, so they must already be bound when
        // this runs.
        initRecyclerView();
        isPrepared = true;
        // Requests the first page of 19 rows; 19 is also the size the success callbacks compare
        // against.
        sitePresenter.getSite(page, 19);
        isLoad = true;
        return view;
    }

    @Override
    protected void loadData() {
        if (isPrepared && isVisble && !isLoad) {
            sitePresenter.getSite(page, 19);
            isLoad = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume; onRefresh relies on siteOrderAdapter, which
        // initRecyclerView created.
        onRefresh();
    }

    @Subscribe
    public void cancelOrder(CancelOrder cancelOrder) {
        // The position is saved here because cancelSucceed receives no index.
        position = cancelOrder.position;
        sitePresenter.cancelOrder(cancelOrder.id);
    }

    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        siteOrderAdapter = new SiteOrderAdapter(couponList, getActivity());
        siteOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        siteOrderAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(siteOrderAdapter);
        // The lambda's position parameter shadows the field and indexes couponList, so it matches
        // only while the list and the adapter agree.
        siteOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), SiteOrderDetailActivity.class);
            intent.putExtra("trian_id", couponList.get(position).getId());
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

    public void getComponent() {
        DaggerFragmentComponent.builder().appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so getSiteMore asks for the next page, e.g. 1 becomes 2;
        // getSiteMoreField lowers it back if that load fails.
        page++;
        sitePresenter.getSiteMore(page, 19);
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1 rather than using page; page returns to 1 only when
        // getSiteSucceed runs.
        sitePresenter.getSite(1, 19);

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);

        // Turns load-more back on in case an earlier loadMoreEnd stopped it.
        siteOrderAdapter.setEnableLoadMore(true);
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
    public void getSiteSucceed(List<SiteOrderBean> couponBean) {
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
            // A short page means no more rows: 12 rows ends paging, while exactly 19 leaves
            // load-more on and the next, possibly empty, page ends it.
            if (couponBean.size() < 19) {
                siteOrderAdapter.loadMoreEnd();
            }
        } else {
            // A null or empty result shows the no-data view in place of the list.
            if (noData != null)
                noData.setVisibility(View.VISIBLE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.GONE);
            siteOrderAdapter.loadMoreEnd();
        }
        siteOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSiteField(String message) {
        // On failure the shown rows and page stay as they were; only the message and spinner
        // change.
        SnackbarUtil.show(viewMain, message);

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getSiteMoreSucceed(List<SiteOrderBean> couponBean) {
        if (couponBean != null) {
            // Appends the new page after the rows already shown, then clears the adapter's loading
            // state.
            couponList.addAll(couponBean);
            siteOrderAdapter.notifyDataSetChanged();
            siteOrderAdapter.loadMoreComplete();

            if (couponBean.size() < 19) {
                siteOrderAdapter.loadMoreEnd();
            }
        } else {
            // A null page is treated as the end of the list.
            siteOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getSiteMoreField(String message) {
        // Undoes the increment from onLoadMoreRequested so a retry asks for the same page;
        // loadMoreFail puts the adapter in its failed state.
        page--;
        siteOrderAdapter.loadMoreFail();
    }

    @Override
    public void cancelSucceed() {
        // Removes by index, using the position stored from the last cancel event.
        couponList.remove(position);
        siteOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelField(String message) {
        // A failed cancel leaves the list unchanged.
        SnackbarUtil.show(viewMain, message);
    }
}
