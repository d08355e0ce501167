/*
 * Shows the user's site orders as a swipe-to-refresh list that loads 19 rows per page, and opens
 * SiteOrderDetailActivity when a row is tapped. SitePresenter results come back through
 * AllSiteOrderConstance.View callbacks, which rewrite couponList and then notify siteOrderAdapter.
 * onCreateView requests page 1 at once and sets isLoad, so the lazy loadData does not repeat that
 * request; onResume then refreshes again. Three RxBus events act on a row index: CommentThree
 * opens SiteCommentActivity, PactBall opens PactBallActivity, and CancelOrder starts a cancel that
 * cancelSucceed finishes by removing the row.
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
import haha.client.ui.me.PactBallActivity;
import haha.client.ui.me.SiteOrderDetailActivity;
import haha.client.ui.me.adapter.AllSiteOrderAdapter;
import haha.client.ui.me.constance.AllSiteOrderConstance;
import haha.client.ui.me.presenter.SitePresenter;
import haha.client.ui.me.rxbus.CancelOrder;
import haha.client.ui.me.rxbus.CommentThree;
import haha.client.ui.me.rxbus.PactBall;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class SiteFragment extends LazLoadFragment implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, AllSiteOrderConstance.View {

    @Inject
    SitePresenter sitePresenter;

    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private View view;

    /**
     * Page last requested by load-more. getSiteSucceed resets it to 1 and getSiteMoreField steps
     * it back.
     */
    private int page = 1;
    /**
     * Rows shown by siteOrderAdapter, cleared and refilled in place. Event handlers and item
     * clicks all index into this list.
     */
    private List<SiteOrderBean> couponList;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    private AllSiteOrderAdapter siteOrderAdapter;
    private int position;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    /**
     * Set to true in onCreateView right after the first request, so loadData's lazy request is
     * skipped from then on.
     */
    private boolean isLoad = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getComponent();
        view = super.onCreateView(inflater, container, savedInstanceState);
        RxBus.Companion.get().register(this);
        initRecyclerView();
        isPrepared = true;
        // Requests page 1 immediately; the onRefresh called from onResume requests page 1 again
        // shortly after.
        sitePresenter.getSite(page,19);
        isLoad = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Subscribe
    public void comment(CommentThree commentThree){
        Intent intent = new Intent(getActivity(), SiteCommentActivity.class);
        // The event's position must be a valid index into couponList. That row's id goes under
        // "ball_id", with "ball" set to 1.
        intent.putExtra("ball_id", couponList.get(commentThree.position).getId());
        intent.putExtra("ball",1);
        startActivity(intent);
    }

    @Subscribe
    public void cancelOrder(CancelOrder cancelOrder){
        // Remembered so that cancelSucceed removes the matching row. A later CancelOrder
        // event replaces it.
        position = cancelOrder.position;
        sitePresenter.cancelOrder(cancelOrder.id);
    }

    @Subscribe
    public void intensivBall(PactBall pactBall){
        Intent intent = new Intent(getActivity(), PactBallActivity.class);
        // Uses the same row lookup as comment(), but passes the id under "id".
        intent.putExtra("id", couponList.get(pactBall.position).getId());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        RxBus.Companion.get().unRegister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_order;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void loadData() {
        // isLoad is already true once onCreateView has run, so this branch is not taken after
        // that.
        if (isPrepared && isVisble && !isLoad){
            sitePresenter.getSite(page,19);
            isLoad = true;
        }
    }

    private void initRecyclerView(){
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        siteOrderAdapter = new AllSiteOrderAdapter(couponList,getActivity());
        // Lets the adapter call onLoadMoreRequested when the list is scrolled to its end.
        siteOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        siteOrderAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(siteOrderAdapter);
        // The lambda's position is the tapped row, and its id is sent under "trian_id".
        siteOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), SiteOrderDetailActivity.class);
            intent.putExtra("trian_id",couponList.get(position).getId());
            startActivity(intent);
        });
    }

    public void getComponent() {
        // Injects sitePresenter using the app component and a FragmentModule that holds this
        // fragment.
        DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request. For example, 1 becomes 2 and getSiteMore(2, 19) is
        // sent; getSiteMoreField steps it back if the request fails.
        page ++;
        sitePresenter.getSiteMore(page,19);
    }

    @Override
    public void onRefresh() {
        // Requests page 1 without resetting page; getSiteSucceed resets it. Load-more is turned
        // back on because an earlier short page may have ended it.
        sitePresenter.getSite(1, 19);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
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
        // The list is about to hold only page 1, so the next load-more asks for page 2.
        page = 1;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        couponList.clear();
        // A result with fewer than 19 rows is the last page; for example, 5 rows end load-more. A
        // null or empty result instead shows no_data and hides the list.
        if (couponBean != null && couponBean.size() > 0){
            // The null checks cover views that unbind has cleared before the result arrives.
            if (no_data != null)
                no_data.setVisibility(View.GONE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.VISIBLE);
            couponList.addAll(couponBean);
            if (couponBean.size() < 19)
                siteOrderAdapter.loadMoreEnd();
        }else {
            if (no_data != null)
                no_data.setVisibility(View.VISIBLE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.GONE);
            siteOrderAdapter.loadMoreEnd();
        }
        siteOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSiteField(String message) {
        // The snackbar is shown only while view_main is bound, and the list is left as it was.
        if (view_main != null)
            SnackbarUtil.show(view_main,message);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getSiteMoreSucceed(List<SiteOrderBean> couponBean) {
        // A null page ends paging with no change to the list. An empty page also ends it, since 0
        // is below 19.
        if (couponBean != null){
            siteOrderAdapter.loadMoreComplete();
            couponList.addAll(couponBean);
            siteOrderAdapter.notifyDataSetChanged();
            siteOrderAdapter.loadMoreComplete();
            if (couponBean.size() < 19)
                siteOrderAdapter.loadMoreEnd();
        }else {
            siteOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getSiteMoreField(String message) {
        // Undoes the increment so a retry requests the same page again.
        page --;
        siteOrderAdapter.loadMoreFail();
    }

    @Override
    public void cancelSucceed() {
        // Uses the index saved by the last CancelOrder event.
        couponList.remove(position);
        siteOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelField(String message) {
        // A failed cancel leaves couponList unchanged.
        SnackbarUtil.show(view_main,message);
    }

}
