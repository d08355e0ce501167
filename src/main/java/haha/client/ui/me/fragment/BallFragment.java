/*
 * Shows a paged list of BallBean items for one day and one type, which the injected presenter
 * fetches 19 at a time. The "ball" argument picks an index into the dates from
 * DateUtils.Feture(7), and every request sends that date, the current type, a page number and 19.
 * A BallType event on RxBus changes the type and reloads page 1. Results arrive through the
 * BallConstance.View callbacks: getBallSucceed replaces the rows and getBallMoreSucceed appends
 * them. The adapter and those callbacks share couponList and the page counter.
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
import haha.client.bean.BallBean;
import haha.client.bean.SiteDetailBean;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.rxbus.BallType;
import haha.client.ui.me.BallDetailActivity;
import haha.client.ui.me.adapter.BallAdapter;
import haha.client.ui.me.constance.BallConstance;
import haha.client.ui.me.presenter.BallPresenter;
import haha.client.util.DateUtils;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class BallFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BallConstance.View {

    @Inject
    BallPresenter unCommentPactPresenter;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    private BallAdapter allPactOrderAdapter;
    private List<BallBean> couponList;
    private View view;
    private boolean isLoad = false;
    private int page = 1;
    /**
     * Type filter sent with every request; it starts at 1 and is replaced by each BallType event.
     */
    private int type = 1;
    /**
     * Filled once in initRecyclerView. position must be within its size, or every request throws
     * IndexOutOfBoundsException.
     */
    private List<String> date;
    /**
     * Index into date, read from the "ball" argument. The click lambda's parameter of the same
     * name hides it.
     */
    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unRegister in onDestroy. Registering this early means a BallType event can
        // reach the fragment while the view is still being built.
        RxBus.Companion.get().register(this);
        getComponent();
        view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        isPrepared = true;
        // Starts loading right away with the current type, before any lazy-load check. isLoad stays
        // false, so loadData may ask for the same page a second time.
        unCommentPactPresenter.getBall(date.get(position), type, page, 19);
        return view;
    }

    @Override
    protected void loadData() {
        // The same readiness and visibility guard as in the other lazy-loading fragments.
        if (!isPrepared || !isVisble || isLoad) {
            return;
        }
        unCommentPactPresenter.getBall(date.get(position), type, page, 19);
        isLoad = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    @Subscribe
    public void ball(BallType ballType) {
        page = 1;
        type = ballType.type;
        unCommentPactPresenter.getBall(date.get(position), type, page, 19);
        isLoad = true;
    }

    private void initRecyclerView() {
        // Unboxing throws NullPointerException if the "ball" argument is missing.
        position = (Integer) getArguments().get("ball");
        date = new ArrayList<>();
        date.addAll(DateUtils.Feture(7));
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        allPactOrderAdapter = new BallAdapter(couponList, getActivity());
        allPactOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        allPactOrderAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(allPactOrderAdapter);
        allPactOrderAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            Intent intent = new Intent(getActivity(), BallDetailActivity.class);
            // Only the item's id goes to the detail screen, as "ball_id".
            intent.putExtra("ball_id", couponList.get(position).getId());
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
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
    public void onLoadMoreRequested() {
        // Moves to the next page first; getBallMoreField lowers it again if the load fails.
        page++;
        unCommentPactPresenter.getBallMore(date.get(position), type, page, 19);
    }

    @Override
    public void onRefresh() {
        // Asks for page 1 with the current date and type; the page field is reset only when
        // getBallSucceed runs.
        unCommentPactPresenter.getBall(date.get(position), type, 1, 19);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        allPactOrderAdapter.setNewData(couponList);
        // Turns paging back on after an earlier loadMoreEnd.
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

    /**
     * A page replaces the rows; a null or empty one leaves none and stops paging.
     */
    @Override
    public void getBallSucceed(List<BallBean> couponBean) {
        page = 1;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        couponList.clear();
        if (couponBean != null && couponBean.size() > 0) {
            couponList.addAll(couponBean);
            // For example, a first page of 5 rows is below 19, so paging ends at once.
            if (couponBean.size() < 19)
                allPactOrderAdapter.loadMoreEnd();
            if (no_data != null)
                no_data.setVisibility(View.GONE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.VISIBLE);
        } else {
            if (no_data != null)
                no_data.setVisibility(View.VISIBLE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.GONE);
            allPactOrderAdapter.loadMoreEnd();
        }
        // One refresh covers both branches, so an empty result also clears the rows already shown.
        allPactOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBallField(String message) {
        // The current rows stay; only the message and the spinner change.
        SnackbarUtil.show(view_main, message);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getBallMoreSucceed(List<BallBean> couponBean) {
        // An empty page here ends paging without calling loadMoreComplete first.
        if (couponBean != null && couponBean.size() > 0) {
            allPactOrderAdapter.loadMoreComplete();
            couponList.addAll(couponBean);
            allPactOrderAdapter.notifyDataSetChanged();
            if (couponBean.size() < 19)
                allPactOrderAdapter.loadMoreEnd();
        } else {
            allPactOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getBallMoreField(String message) {
        // Undoes the increment so the adapter's retry asks for the same page.
        page--;
        allPactOrderAdapter.loadMoreFail();
    }

    /**
     * The site-detail callbacks have empty bodies in this fragment.
     */
    @Override
    public void getSiteDetailSucceed(SiteDetailBean siteDetailBean) {

    }

    @Override
    public void getSiteDetailField(String message) {

    }
}
