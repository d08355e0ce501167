/*
 * Shows a paged list of unpaid train orders. The user can refresh it, load more pages, open an
 * order's detail and cancel an order. The injected presenter fetches the data and calls back into
 * the View methods here. getTrainSucceed replaces the list with page one, getTrainMoreSucceed
 * appends later pages, and the failure callbacks show a message or roll back the page counter.
 * Cancelling arrives as a bus event: its row index is kept until cancelSucceed removes that row.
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
import haha.client.bean.AllTrainBean;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.ui.me.TrainOrderDetailActivity;
import haha.client.ui.me.adapter.UnPayTrainOrderAdapter;
import haha.client.ui.me.constance.UnPayTrainConstance;
import haha.client.ui.me.presenter.UnPayTrainPresenter;
import haha.client.ui.me.rxbus.CancelTrainPayOrder;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class UnPayTrainOrderFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UnPayTrainConstance.View {

    @Inject
    UnPayTrainPresenter unPayPactPresenter;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    private UnPayTrainOrderAdapter allPactOrderAdapter;
    /**
     * Rows the adapter shows. The list is created once in initRecyclerView and after that only
     * cleared, appended to or shrunk in place, each time followed by notifyDataSetChanged.
     */
    private List<AllTrainBean> couponList;

    @BindView(R.id.view_main)
    LinearLayout viewMain;

    /**
     * Last page requested by load-more. Page one always comes from a refresh, so a successful
     * refresh resets this to 1 and the next load-more asks for 2.
     */
    private int page = 1;
    /**
     * Set once loadData has made its request, so later calls to loadData fetch nothing.
     */
    private boolean isLoad = false;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Row index taken from the latest cancel event; cancelSucceed reads it to know which row to
     * drop.
     */
    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injects the presenter first, because loadData, onRefresh and the callbacks below all
        // call it.
        getComponent();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Subscribes this fragment to bus events such as cancelOrder; onDestroy unsubscribes it.
        RxBus.Companion.get().register(this);
        initRecyclerView();
        // Marks the view as ready, which is one of the three conditions loadData checks.
        isPrepared=true;
        return view;
    }

    @Override
    protected void loadData() {
        // Fetches page one only when all three flags allow it. isLoad then stays true, so any
        // later reload goes through onRefresh.
        if (isPrepared && isVisble && !isLoad) {
            unPayPactPresenter.getPact(page,19);
            isLoad=true;
        }
    }

    @Subscribe
    public void cancelOrder(CancelTrainPayOrder cancelOrder){
        // The index is stored before the request because cancelSucceed receives no row; the id
        // tells the presenter which order to cancel.
        position=cancelOrder.position;
        unPayPactPresenter.cancelOrder(cancelOrder.id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page one and reopens load-more.
        onRefresh();
    }

    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        allPactOrderAdapter = new UnPayTrainOrderAdapter(couponList,getActivity());
        allPactOrderAdapter.setOnLoadMoreListener(this,recyclerView);
        allPactOrderAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(allPactOrderAdapter);
        // position indexes couponList, and that row's id goes to the detail screen under the key
        // trian_id.
        allPactOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), TrainOrderDetailActivity.class);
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
        // Advances the counter before requesting. For example, page 1 becomes 2; if the request
        // fails, getTrainMoreField sets it back to 1, so the retry asks for 2 again.
        ++page;
        unPayPactPresenter.getPactMore(page,19);
    }

    @Override
    public void onRefresh() {
        // Always requests page 1, whatever page holds; the counter itself is reset when the result
        // arrives in getTrainSucceed.
        unPayPactPresenter.getPact(1,19);
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(true);
        }
        // Reopens load-more, which loadMoreEnd may have closed after an earlier short page.
        allPactOrderAdapter.setEnableLoadMore(true);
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
    public void getTrainSucceed(List<AllTrainBean> couponBean) {
        // A refresh result restarts paging, so the next load-more asks for page 2.
        page=1;
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
        // The list is cleared before the emptiness check, so a null or empty result leaves no old
        // rows behind the empty view.
        couponList.clear();
        if (couponBean!=null&&couponBean.size()>0){
            if (noData!=null){
                noData.setVisibility(View.GONE);
            }
            if (recyclerView!=null){
                recyclerView.setVisibility(View.VISIBLE);
            }
            couponList.addAll(couponBean);
            // Fewer rows than the 19 requested means this is the last page. For example, 7 rows
            // end load-more, while exactly 19 keep it open.
            if (couponBean.size()<19){
                allPactOrderAdapter.loadMoreEnd();
            }
        }else {
            if (noData!=null){
                noData.setVisibility(View.VISIBLE);
            }
            if (recyclerView!=null){
                recyclerView.setVisibility(View.GONE);
            }
            allPactOrderAdapter.loadMoreEnd();
        }
        allPactOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTrainField(String message) {
        // Only the spinner stops here; the list keeps the rows it had before.
        SnackbarUtil.show(viewMain,message);
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getTrainMoreSucceed(List<AllTrainBean> couponBean) {
        // A null page ends paging without touching the list. An empty list appends nothing and,
        // having fewer than 19 rows, also ends paging.
        if (couponBean!=null){
            couponList.addAll(couponBean);
            allPactOrderAdapter.notifyDataSetChanged();
            allPactOrderAdapter.loadMoreComplete();
            if (couponBean.size()<19){
                allPactOrderAdapter.loadMoreEnd();
            }
        }else {
            allPactOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getTrainMoreField(String message) {
        // Undoes the increment made in onLoadMoreRequested, so a retry requests the same page.
        page--;
        allPactOrderAdapter.loadMoreFail();
    }

    @Override
    public void cancelSucceed() {
        // Drops the row at the index from the latest cancel event and redraws, without refetching
        // the list.
        couponList.remove(position);
        allPactOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelField(String message) {
        SnackbarUtil.show(viewMain,message);
    }
}
