/*
 * Shows the pageable coupon list served by CouponPresenter, with pull-to-refresh and load-more on
 * scroll. It asks for page 1 as soon as its view is created and sets isLoad, so the loadData guard
 * never repeats that request. Results return through CouponConstance.View: getCouponSucceed
 * replaces couponList, getCouponMoreSucceed appends to it, and a page under 19 items ends paging.
 */
package haha.client.ui.me;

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
import haha.client.bean.CouponBean;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.ui.me.adapter.CouponAdapter;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CouUseFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CouponConstance.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @Inject
    CouponPresenter couponPresenter;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    private View view;
    private CouponAdapter couponAdapter;
    /**
     * Owned here and shared with CouponAdapter; it is only assigned in initRecyclerView and
     * afterwards changed in place.
     */
    private List<CouponBean> couponList;
    private boolean isLoad = false;
    /**
     * Last page requested, counted from 1; a successful first-page result resets it.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before the fetch below, which calls couponPresenter.
        getComponent();
        view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        isPrepared = true;
        // Eager first-page fetch. The adapter and list already exist, so the result has somewhere
        // to land.
        couponPresenter.getCoupon(page, 19);
        // Marks the first page as requested, so a later loadData call does nothing.
        isLoad = true;
        return view;
    }

    @Override
    protected void loadData() {
        if (isPrepared && isVisble && !isLoad) {
            couponPresenter.getCoupon(page, 19);
            isLoad = true;
        }
    }

    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        couponAdapter = new CouponAdapter(couponList);
        couponAdapter.setOnLoadMoreListener(this, recyclerView);
        couponAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(couponAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_me;

    }

    @Override
    protected void initEventAndData() {

    }

    public void getComponent() {
        DaggerFragmentComponent
                .builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void stateError() {

    }

    @Override
    public void stateMain() {

    }

    @Override
    public void stateLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented first, so the request after page 1 asks for page 2; getCouponMoreField
        // undoes the step on failure.
        ++page;
        couponPresenter.getCouponMore(page, 19);
    }

    @Override
    public void onRefresh() {
        couponPresenter.getCoupon(1, 19);
        // The spinner goes on here and off again in getCouponSucceed or getCouponField.
        swipeRefreshLayout.setRefreshing(true);
        couponAdapter.setNewData(couponList);
        // A short page may have ended load-more earlier; a refresh allows paging again from page
        // 1.
        couponAdapter.setEnableLoadMore(true);
    }

    @Override
    public void getCouponSucceed(List<CouponBean> couponBean) {
        page = 1;
        swipeRefreshLayout.setRefreshing(false);
        if (couponBean != null && couponBean.size() > 0) {
            // Replaces the content of the adapter's list without swapping the list object.
            couponList.clear();
            couponList.addAll(couponBean);
            couponAdapter.notifyDataSetChanged();
            // Example: 19 items keep load-more active, while 7 items call loadMoreEnd.
            if (couponBean.size() < 19) {
                couponAdapter.loadMoreEnd();
            }
            no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            couponList.clear();
            couponAdapter.notifyDataSetChanged();
            couponAdapter.loadMoreEnd();
            no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void getCouponField(String message) {
        // When view_main is null the snackbar is skipped, but the spinner is still stopped.
        if (view_main != null) {
            SnackbarUtil.show(view_main, message);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getCouponMoreSucceed(List<CouponBean> couponBean) {
        // Any non-null list is appended, even an empty one, which also ends paging because 0 < 19.
        if (couponBean != null) {
            couponList.addAll(couponBean);
            couponAdapter.notifyDataSetChanged();
            if (couponBean.size() < 19) {
                couponAdapter.loadMoreEnd();
            } else {
                couponAdapter.loadMoreComplete();
            }
        } else {
            couponAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getCouponMoreField(String message) {
        // Undoes the increment from onLoadMoreRequested, so the same page is retried.
        --page;
        couponAdapter.loadMoreFail();
    }


}
