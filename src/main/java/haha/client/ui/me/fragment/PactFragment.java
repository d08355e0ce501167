/*
 * Shows the user's pact orders as a swipe-to-refresh list that loads 19 rows per page and opens an
 * order's detail screen when a row is tapped. PactPresenter sends its results back through the
 * AllPactOrderConstance.View callbacks. Those callbacks rewrite the single pactOrderBeanList shown
 * by AllPactOrderAdapter, and each change is followed by notifyDataSetChanged. Every resume
 * reloads the first page, and scrolling to the end requests the next page. A CancelPactOrder event
 * from the RxBus records the row index and asks the presenter to cancel; cancelSucceed later
 * removes that row. The bill, history, collect, delete, commit and comment callbacks have empty
 * bodies here.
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
import haha.client.bean.BillBean;
import haha.client.bean.CollectBean;
import haha.client.bean.CollectCommentBean;
import haha.client.bean.CollectDetailBean;
import haha.client.bean.HistoryBean;
import haha.client.bean.PactOrderBean;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.ui.me.BallOrderDetailActivity;
import haha.client.ui.me.adapter.AllPactOrderAdapter;
import haha.client.ui.me.constance.AllPactOrderConstance;
import haha.client.ui.me.presenter.PactPresenter;
import haha.client.ui.me.rxbus.CancelPactOrder;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class PactFragment extends LazLoadFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AllPactOrderConstance.View {
    /**
     * Set by getComponent through PactFragment_MembersInjector, so it is null until onCreateView
     * has run the injection.
     */
    @Inject
    PactPresenter pactPresenter;

    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private View view;
    /**
     * Page last requested by load-more. It is reset to 1 whenever a first page arrives and stepped
     * back when a load-more request fails.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter. The list is cleared and refilled in place, and both item clicks
     * and cancelSucceed index into it.
     */
    private List<PactOrderBean> pactOrderBeanList;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Row index from the latest CancelPactOrder event, read later by cancelSucceed.
     */
    private int position;
    private AllPactOrderAdapter allPactOrderAdapter;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    /**
     * Becomes true after the first lazy load, so loadData requests data at most once.
     */
    private boolean isLoad = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs first so pactPresenter is set before anything uses it. initRecyclerView
        // uses the @BindView fields, so it comes after super.onCreateView.
        getComponent();
        view = super.onCreateView(inflater, container, savedInstanceState);
        RxBus.Companion.get().register(this);
        initRecyclerView();
        // isPrepared is an inherited flag checked by loadData, so a lazy load can only start after
        // the list is built.
        isPrepared = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first, so coming back from the detail
        // screen shows current data.
        onRefresh();
    }

    @Subscribe
    public void cancelOrder(CancelPactOrder cancelOrder){
        // The index is stored before the request because cancelSucceed takes no arguments and has
        // no other way to know the row.
        position = cancelOrder.position;
        pactPresenter.cancelOrder(cancelOrder.id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so the bus stops delivering events to this
        // fragment.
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
        // All three conditions must hold: the views are built, the inherited isVisble is true, and
        // no earlier lazy load has run.
        if (isPrepared && isVisble && !isLoad) {
            pactPresenter.getPact(page, 19);
            isLoad = true;
        }
    }

    private void initRecyclerView(){
        pactOrderBeanList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        allPactOrderAdapter = new AllPactOrderAdapter(pactOrderBeanList,getActivity());
        // Attaching the listener to recyclerView lets the adapter call onLoadMoreRequested when
        // the list is scrolled to its end.
        allPactOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        allPactOrderAdapter.openLoadAnimation(3);
        // The lambda's position parameter shadows the field, so it is the tapped row, not the
        // cancelled one; that row's id goes to BallOrderDetailActivity under "ball_id".
        allPactOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(),BallOrderDetailActivity.class);
            intent.putExtra("ball_id",pactOrderBeanList.get(position).getId());
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(allPactOrderAdapter);
    }

    public void getComponent() {
        // Builds a component from the app-wide component and a FragmentModule that holds this
        // fragment, then injects pactPresenter.
        DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request. For example, after a first page it becomes 2 and
        // getPactMore(2, 19) is sent; getPactMoreField undoes the step if that request fails.
        page ++;
        pactPresenter.getPactMore(page,19);
    }

    @Override
    public void onRefresh() {
        // Requests page 1 without changing page; getPactSucceed resets page when the result
        // arrives.
        pactPresenter.getPact(1, 19);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
        // Turns load-more back on, since loadMoreEnd turns it off once a short or empty page has
        // arrived.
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
        // The list is about to hold only the first page, so the next load-more must ask for page
        // 2.
        page = 1;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        // Cleared before the size check, so a null or empty result leaves an empty list.
        pactOrderBeanList.clear();
        if (couponBean != null && couponBean.size() > 0){
            // Views are null-checked because PactFragment_ViewBinding.unbind sets them to null,
            // and a result may arrive after that.
            if (no_data != null)
                no_data.setVisibility(View.GONE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.VISIBLE);
            pactOrderBeanList.addAll(couponBean);
            // A page with fewer than 19 rows is the last one. For example, 12 rows stop further
            // load-more, while exactly 19 rows leave it on.
            if (couponBean.size() < 19)
                allPactOrderAdapter.loadMoreEnd();
        }else {
            if (no_data != null)
                no_data.setVisibility(View.VISIBLE);
            // A null or empty result shows the no-data layout and stops load-more.
            allPactOrderAdapter.loadMoreEnd();
        }
        // Runs in both branches so the cleared or refilled list is redrawn.
        allPactOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPactField(String message) {
        // The current rows stay in place; only the message is shown and the spinner is stopped.
        SnackbarUtil.show(view_main,message);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getPactMoreSucceed(List<PactOrderBean> couponBean) {
        // A null page ends paging without changing the list. An empty page appends nothing and
        // also ends paging, since 0 is below 19.
        if (couponBean != null){
            allPactOrderAdapter.loadMoreComplete();
            pactOrderBeanList.addAll(couponBean);
            allPactOrderAdapter.loadMoreComplete();
            allPactOrderAdapter.notifyDataSetChanged();
            if (couponBean.size() < 19)
                allPactOrderAdapter.loadMoreEnd();
        }else {
            allPactOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getPactMoreField(String message) {
        // Undoes the increment from onLoadMoreRequested so a retry asks for the same page. For
        // example, a request for page 3 fails, page returns to 2, and the next attempt sends 3
        // again.
        page --;
        allPactOrderAdapter.loadMoreFail();
    }

    @Override
    public void cancelSucceed() {
        // Removes the row at the index saved from the last CancelPactOrder. ArrayList.remove(int)
        // throws IndexOutOfBoundsException if that index is no longer in the list, for example
        // after a refresh has shortened it.
        pactOrderBeanList.remove(position);
        allPactOrderAdapter.notifyDataSetChanged();
    }

    /**
     * This callback, like the other bill, history, collect, delete, commit and comment callbacks,
     * is required by AllPactOrderConstance.View and does nothing in this list.
     */
    @Override
    public void getBillSucceed(List<BillBean> billBeen) {

    }

    @Override
    public void getBillField(String message) {

    }

    @Override
    public void getBillMoreSucceed(List<BillBean> billBeen) {

    }

    @Override
    public void getBillMoreField(String message) {

    }

    @Override
    public void cancelField(String message) {
        // A failed cancel leaves the row in the list; only the message is shown.
        SnackbarUtil.show(view_main,message);
    }

    @Override
    public void getHistorySucceed(List<HistoryBean> historyBeen) {

    }

    @Override
    public void getHistoryField(String message) {

    }

    @Override
    public void getHistoryMoreSucceed(List<HistoryBean> historyBeen) {

    }

    @Override
    public void getHistoryMoreField(String message) {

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
}
