/*
 * Shows a paged list of site orders with pages of 19, refreshed from page 1 and extended by
 * load-more, with an empty-state view for an empty first page. Unlike the lazy pattern,
 * onCreateView requests the first page at once and sets isLoad, so loadData's guard then returns
 * early; onResume requests page 1 again through onRefresh. A comment event raised by a row opens
 * the comment screen for that row. page and couponList are shared by the request methods and the
 * View callbacks that receive the pages.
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
import haha.client.ui.me.SiteCommentActivity;
import haha.client.ui.me.SiteOrderDetailActivity;
import haha.client.ui.me.adapter.SiteOrderAdapter;
import haha.client.ui.me.constance.UnCommentSiteConstance;
import haha.client.ui.me.presenter.UnCommentPresenter;
import haha.client.ui.me.rxbus.CommentOne;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class UnCommentOrderFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UnCommentSiteConstance.View {
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    private SiteOrderAdapter siteOrderAdapter;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    UnCommentPresenter sitePresenter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private List<SiteOrderBean> couponList;
    private boolean isLoad = false;
    private int page = 1;
    /**
     * Root view returned from super.onCreateView, kept after onCreateView returns.
     */
    private View view;




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers on the bus before injection and before the views are bound; onDestroy
        // unregisters.
        RxBus.Companion.get().register(this);
        getComponent();
        view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        isPrepared = true;
        // The eager first request plus isLoad = true means loadData never issues a request of its
        // own.
        sitePresenter.getSite(page, 19);
        isLoad = true;
        return view;


    }

    @Subscribe
    public void CommentOne(CommentOne commentOne){
        Intent intent = new Intent(getActivity(), SiteCommentActivity.class);
        // The position indexes couponList and must be in range. "ball" is always sent as 1 from
        // this screen.
        intent.putExtra("ball_id", couponList.get(commentOne.position).getId());
        intent.putExtra("ball",1);
        startActivity(intent);
    }

    @Override
    protected void loadData() {

        // Same guard as the lazy pattern, but isLoad is already true once onCreateView has run.
        if (!isPrepared || !isVisble || isLoad) {
            return;
        }

        sitePresenter.getSite(page, 19);
        isLoad = true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);

        siteOrderAdapter = new SiteOrderAdapter(couponList, getActivity());
        siteOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        siteOrderAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(siteOrderAdapter);
        siteOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), SiteOrderDetailActivity.class);
            // Uses the key "trian_id" as spelled, and the detail screen must read the same key.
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

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which replaces the list via getSiteSucceed.
        onRefresh();
    }

    public void getComponent() {
        DaggerFragmentComponent.builder().appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request and decremented in getSiteMoreField on failure, so page 2
        // failing leaves page at 1.
        page++;
        sitePresenter.getSiteMore(page, 19);

    }


    @Override
    public void onRefresh() {
        // Requests page 1; page itself is reset to 1 in getSiteSucceed. Re-enables load-more after
        // a previous loadMoreEnd.
        sitePresenter.getSite(1, 19);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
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
        // Resetting here makes the next load-more request page 2.
        page = 1;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The old rows are cleared before adding, so a refresh replaces the list.
        couponList.clear();
        if (couponBean != null && couponBean.size() > 0) {
            if (no_data != null) {
                no_data.setVisibility(View.GONE);
            }
            if (recyclerView!=null){
                recyclerView.setVisibility(View.VISIBLE);
            }
            couponList.addAll(couponBean);
            // For example, 7 rows means this is the last page, so paging ends; 19 rows leaves
            // paging open.
            if (couponBean.size() < 19) {
                siteOrderAdapter.loadMoreEnd();
            }

        } else {
            if (no_data != null) {
                no_data.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            // A null or empty first page shows the empty view, hides the list and ends paging.
            siteOrderAdapter.loadMoreEnd();
        }
        siteOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSiteField(String message) {
        SnackbarUtil.show(view_main, message);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getSiteMoreSucceed(List<SiteOrderBean> couponBean) {
        if (couponBean != null) {
            // Appends the rows and clears the loading state; fewer than 19 rows, or a null page,
            // ends paging.
            couponList.addAll(couponBean);
            siteOrderAdapter.notifyDataSetChanged();
            siteOrderAdapter.loadMoreComplete();
            if (couponBean.size() < 19) {
                siteOrderAdapter.loadMoreEnd();
            }
        } else {
            siteOrderAdapter.loadMoreEnd();
        }

    }

    @Override
    public void getSiteMoreField(String message) {
        // Reverts the page advanced by onLoadMoreRequested so the adapter's retry asks for the
        // same page.
        page--;
        siteOrderAdapter.loadMoreFail();

    }


}
