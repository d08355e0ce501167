/*
 * Shows a paged list of coupons fetched through CouponLosPresenter, with pull-to-refresh and
 * load-more on scroll. Dagger injects the presenter and the base fragment builds the view. The
 * first page is requested from loadData only once the view is prepared and the fragment is
 * visible. Results come back through the CouponConstance.View callbacks: the first-page pair
 * replaces the shared couponList and the more pair appends to it. Both call loadMoreEnd when a
 * page is shorter than the 19-item page size.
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
import haha.client.ui.me.adapter.CouponLoseAdapter;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CouLoseFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CouponConstance.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @Inject
    CouponLosPresenter couponPresenter;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    private View view;
    private CouponLoseAdapter couponAdapter;
    /**
     * Single list instance owned by this fragment and handed to the adapter, so every callback
     * mutates it in place and then notifies the adapter.
     */
    private List<CouponBean> couponList;
    /**
     * Set once the first page has been requested; nothing here resets it, so loadData fetches at
     * most once per fragment instance.
     */
    private boolean isLoad = false;
    /**
     * Page counter starting at 1: raised before each load-more request, lowered again on failure,
     * reset to 1 by a successful first-page result.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs first so couponPresenter is set before loadData or any listener can call
        // it.
        getComponent();
        view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        // Marked prepared only after the adapter and list exist, because every result is written
        // into them.
        isPrepared = true;
        return view;
    }


    @Override
    protected void loadData() {
        // All three must hold: view built, fragment visible and first page not yet requested.
        if (isPrepared && isVisble && !isLoad) {
            couponPresenter.getCouponLose(page, 19);
            isLoad = true;
        }
    }

    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        couponAdapter = new CouponLoseAdapter(couponList);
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
        // Advances before the request. If page 3 fails, getCouponMoreField steps back to 2, so the
        // next scroll asks for page 3 again.
        ++page;
        couponPresenter.getCouponLoseMore(page, 19);
    }

    @Override
    public void onRefresh() {
        couponPresenter.getCouponLose(1, 19);
        swipeRefreshLayout.setRefreshing(true);
        // Reapplies the same couponList and re-enables load-more, which a short page may have
        // switched off during the previous pass.
        couponAdapter.setNewData(couponList);
        couponAdapter.setEnableLoadMore(true);
    }

    @Override
    public void getCouponSucceed(List<CouponBean> couponBean) {
        page = 1;
        swipeRefreshLayout.setRefreshing(false);
        if (couponBean != null && couponBean.size() > 0) {
            no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Clearing and refilling, rather than assigning a new list, keeps the instance the
            // adapter holds.
            couponList.clear();
            couponList.addAll(couponBean);
            couponAdapter.notifyDataSetChanged();
            // A short page means nothing follows: 12 items against a size of 19 ends paging.
            if (couponBean.size() < 19) {
                couponAdapter.loadMoreEnd();
            }
        } else {
            // A null or empty first page empties the list, shows no_data and stops paging.
            couponList.clear();
            couponAdapter.notifyDataSetChanged();
            no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            couponAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getCouponField(String message) {
        SnackbarUtil.show(view_main, message);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getCouponMoreSucceed(List<CouponBean> couponBean) {
        swipeRefreshLayout.setRefreshing(false);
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
        --page;
        // Lets the adapter show its failed-load state; the spinner is stopped too in case a
        // refresh was running.
        couponAdapter.loadMoreFail();
        swipeRefreshLayout.setRefreshing(false);
    }
}
