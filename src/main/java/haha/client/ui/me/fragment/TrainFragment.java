/*
 * Shows a paged list of train orders. It reloads from page 1 on refresh and appends further pages
 * of 19 when the adapter asks for more, switching to an empty-state view when the first page comes
 * back empty. The fragment injects its presenter, then listens on an RxBus for comment and cancel
 * events raised by rows, and receives each page, failure or cancel result through its View
 * callbacks. The fields page, couponList and position are shared by these paths, so a request and
 * its callback must agree on them. Registration on the bus happens in onCreateView and is undone
 * in onDestroy.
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
import haha.client.bean.CityBean;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.ui.me.CommentActivity;
import haha.client.ui.me.TrainOrderDetailActivity;
import haha.client.ui.me.adapter.AllTrainOrderAdapter;
import haha.client.ui.me.constance.AllTrainOrderConstance;
import haha.client.ui.me.presenter.TrainPresenter;
import haha.client.ui.me.rxbus.CancelTrainOrder;
import haha.client.ui.me.rxbus.CommentFour;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class TrainFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, AllTrainOrderConstance.View {
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.view_main)
    LinearLayout viewMain;
    private AllTrainOrderAdapter siteOrderAdapter;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    TrainPresenter sitePresenter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * The list handed to the adapter; every callback mutates it in place and then calls
     * notifyDataSetChanged, so it is created once in initRecyclerView and never replaced.
     */
    private List<AllTrainBean> couponList;
    /**
     * Set once the lazy first load has been requested; nothing in this class resets it, so
     * loadData requests at most once.
     */
    private boolean isLoad = false;
    /**
     * 1-based index of the page last requested or loaded, advanced by load-more and reset by a
     * first-page result.
     */
    private int page = 1;
    /**
     * Row index remembered from the latest cancel event and removed when cancelSucceed arrives; a
     * second cancel before the first result overwrites it.
     */
    private int position;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // sitePresenter is injected first, and initRecyclerView runs after super.onCreateView
        // because it uses the bound views; isPrepared is set last so loadData does nothing before
        // the list exists.
        getComponent();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RxBus.Companion.get().register(this);
        initRecyclerView();
        isPrepared = true;

        return view;

    }

    @Subscribe
    public void comment(CommentFour commentFour) {
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        // The event's position indexes couponList directly, so it must be within the rows
        // currently shown; the id goes out under "ball_id".
        intent.putExtra("ball_id", couponList.get(commentFour.position).getId());
        startActivity(intent);
    }

    @Subscribe
    public void cancelOrder(CancelTrainOrder cancelOrder) {
        position = cancelOrder.position;
        sitePresenter.cancelOrder(cancelOrder.id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    @Override
    protected void loadData() {
        // Loads only when prepared, visible and not yet loaded, so repeated visibility changes
        // trigger one request.
        if (!isPrepared || !isVisble || isLoad) {
            return;
        }
        // 19 is the page size throughout; a page with fewer than 19 rows ends paging.
        sitePresenter.getTrain(page, 19);
        isLoad = true;
    }

    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        siteOrderAdapter = new AllTrainOrderAdapter(couponList);
        siteOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        siteOrderAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(siteOrderAdapter);
        siteOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), TrainOrderDetailActivity.class);
            // The extra key is spelled "trian_id", and the detail screen must read that exact key.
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
        // Every resume reloads page 1, so returning from the detail or comment screen shows fresh
        // data.
        onRefresh();
    }

    public void getComponent() {
        DaggerFragmentComponent.builder().appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request and stepped back in getTrainMoreField on failure:
        // from page 1 this asks for 2, and a failure returns page to 1.
        page++;
        sitePresenter.getTrainMore(page, 19);

    }

    @Override
    public void onRefresh() {
        // Asks for page 1 without touching page; getTrainSucceed resets page when the result
        // arrives. Load-more is re-enabled here because an earlier loadMoreEnd may have turned it
        // off.
        sitePresenter.getTrain(1, 19);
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
    public void getTrainSucceed(List<AllTrainBean> couponBean) {
        // The next load-more after a first-page result therefore asks for page 2.
        page = 1;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Clearing first makes a refresh replace the rows instead of appending to them.
        couponList.clear();
        if (couponBean != null && couponBean.size() > 0) {
            if (noData != null) {
                noData.setVisibility(View.GONE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            couponList.addAll(couponBean);
            // For example, 12 rows means no more pages, so paging ends; exactly 19 rows leaves
            // paging open, and a later short or empty page ends it.
            if (couponBean.size() < 19) {
                siteOrderAdapter.loadMoreEnd();
            }
        } else {
            if (noData != null) {
                noData.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            // A null or empty first page shows the empty view, hides the list and stops load-more.
            siteOrderAdapter.loadMoreEnd();
        }
        siteOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTrainField(String message) {
        SnackbarUtil.show(viewMain, message);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getTrainMoreSucceed(List<AllTrainBean> couponBean) {
        if (couponBean != null) {
            // Appends the new rows; fewer than 19 ends paging. A null page ends paging and leaves
            // page at its advanced value.
            siteOrderAdapter.loadMoreComplete();
            couponList.addAll(couponBean);
            siteOrderAdapter.loadMoreComplete();
            siteOrderAdapter.notifyDataSetChanged();
            if (couponBean.size() < 19) {
                siteOrderAdapter.loadMoreEnd();
            }
        } else {
            siteOrderAdapter.loadMoreEnd();
        }

    }

    @Override
    public void getTrainMoreField(String message) {
        // Undoes the increment from onLoadMoreRequested so a retry asks for the same page again.
        page--;
        siteOrderAdapter.loadMoreFail();

    }

    @Override
    public void cancelSucceed() {
        // Removes by index the row stored in cancelOrder; if the list was refreshed in between,
        // that index may point at a different row.
        couponList.remove(position);
        siteOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelField(String message) {
        // On failure the row stays in the list and only a message is shown.
        SnackbarUtil.show(viewMain, message);
    }

    @Override
    public void setSucceed() {

    }

    @Override
    public void setField(String message) {

    }

    @Override
    public void bindSucceed() {

    }

    @Override
    public void bindField(String message) {

    }

    @Override
    public void getCitySucceed(List<CityBean> cityBeen) {

    }

    @Override
    public void getCityField(String name) {

    }
}
