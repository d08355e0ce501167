/*
 * Lists site orders with pull-to-refresh and paging by 19 rows. Taps open a detail screen, or the
 * pact ball screen through a bus event. onCreateView asks the presenter for the first page itself
 * and sets isLoad, so loadData only fetches while that flag is still false. getSiteSucceed
 * replaces couponList and resets page, and getSiteMoreSucceed appends rows. The failure callbacks
 * show a message or roll page back.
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
import haha.client.ui.me.PactBallActivity;
import haha.client.ui.me.SiteOrderDetailActivity;
import haha.client.ui.me.adapter.SiteOrderAdapter;
import haha.client.ui.me.constance.UnStartSiteConstance;
import haha.client.ui.me.presenter.UnStartPresenter;
import haha.client.ui.me.rxbus.PactBall;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

/**
 * Same paging pattern as the train list, for SiteOrderBean, with no cancel handling; the event bus
 * brings the rows' PactBall taps, which open PactBallActivity.
 */
public class UnStartOrderFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UnStartSiteConstance.View {

    @Inject
    UnStartPresenter sitePresenter;
    private List<SiteOrderBean> couponList;
    private SiteOrderAdapter siteOrderAdapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    /**
     * Last page asked for by load-more; a refresh result resets it to 1.
     */
    private int page = 1;
    /**
     * Set true in onCreateView right after the first request, so loadData does not repeat that
     * request.
     */
    private boolean isLoad = false;
    /**
     * Holds the view returned by super.onCreateView so this method can return it.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection comes first because the presenter is called later in this same method.
        getComponent();
        view = super.onCreateView(inflater, container, savedInstanceState);
        RxBus.Companion.get().register(this);
        initRecyclerView();
        isPrepared=true;
        // Requests page one at once rather than waiting for loadData; page is still 1 at this
        // point.
        sitePresenter.getSite(page,19);
        this.isLoad=true;
        return view;
    }

    @Subscribe
    public void intensivBall(PactBall pactBall) {
        Intent intent = new Intent(getActivity(), PactBallActivity.class);
        // pactBall.position indexes couponList as it is now, and that row's id goes to the pact
        // ball screen under the key id.
        intent.putExtra("id", couponList.get(pactBall.position).getId());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    @Override
    protected void loadData() {
        // All three flags must hold; isLoad becomes true with the first request, whichever method
        // makes it.
        if (isPrepared && isVisble && !isLoad) {
            sitePresenter.getSite(page,19);
            this.isLoad=true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one on every resume, on top of the request made in onCreateView.
        onRefresh();
    }

    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        siteOrderAdapter = new SiteOrderAdapter(couponList,getActivity());
        siteOrderAdapter.setOnLoadMoreListener(this,recyclerView);
        siteOrderAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(siteOrderAdapter);
        // The tapped order's id goes to the detail screen under the key trian_id.
        siteOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), SiteOrderDetailActivity.class);
            intent.putExtra("trian_id",couponList.get(position).getId());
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

    public void getComponent(){
        DaggerFragmentComponent.builder().appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Increments the counter before requesting. For example, if page 2 fails, getSiteMoreField
        // sets the counter back to 1, so the retry asks for 2 again.
        ++page;
        sitePresenter.getSiteMore(page,19);
    }

    @Override
    public void onRefresh() {
        // Always requests page 1; getSiteSucceed resets the counter when that result arrives.
        sitePresenter.getSite(1,19);
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(true);
        }
        // Reopens load-more in case an earlier short page closed it.
        siteOrderAdapter.setEnableLoadMore(true);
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
        // A refresh result restarts paging, so the next load-more asks for page 2.
        page=1;
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
        // Cleared before the check, so an empty or null result shows the empty view with no old
        // rows behind it.
        couponList.clear();
        if (couponBean!=null&&couponBean.size()>0){
            if (no_data!=null){
                no_data.setVisibility(View.GONE);
            }
            if (recyclerView!=null){
                recyclerView.setVisibility(View.VISIBLE);
            }
            couponList.addAll(couponBean);
            // A page shorter than 19 rows is the last one: 12 rows end load-more, while 19 keep it
            // open.
            if (couponBean.size()<19){
                siteOrderAdapter.loadMoreEnd();
            }
        }else {
            if (no_data!=null){
                no_data.setVisibility(View.VISIBLE);
            }
            if (recyclerView!=null){
                recyclerView.setVisibility(View.GONE);
            }
            siteOrderAdapter.loadMoreEnd();
        }
        siteOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSiteField(String message) {
        // Only the spinner stops here; the list keeps the rows it already had.
        SnackbarUtil.show(view_main,message);
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getSiteMoreSucceed(List<SiteOrderBean> couponBean) {
        // A null page ends paging. Otherwise the rows are appended, and a page of fewer than 19
        // rows, an empty one included, also ends paging.
        if (couponBean!=null){
            siteOrderAdapter.loadMoreComplete();
            couponList.addAll(couponBean);
            siteOrderAdapter.notifyDataSetChanged();
            if (couponBean.size()<19){
                siteOrderAdapter.loadMoreEnd();
            }
        }else {
            siteOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getSiteMoreField(String message) {
        // Undoes the increment from onLoadMoreRequested so the retry requests the same page.
        page--;
        siteOrderAdapter.loadMoreFail();
    }
}
