/*
 * Shows a paged list of PactOrderBean orders that the injected UnCommentPactPresenter fetches 19
 * at a time, with pull-to-refresh and scroll-to-load-more. onCreateView injects the presenter,
 * inflates the layout through LazLoadFragment and then wires the list. Requests go out from
 * loadData, onRefresh, onResume and onLoadMoreRequested. Results come back through the View
 * callbacks: getPactSucceed and getPactField for page 1, and getPactMoreSucceed and
 * getPactMoreField for later pages. couponList is the one list that both the adapter and the item
 * click handler read, so adapter positions index it directly. Tapping a row opens
 * BallOrderDetailActivity for that order.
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
import haha.client.bean.PactOrderBean;
import haha.client.bean.ServiceBean;
import haha.client.bean.UserData;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.ui.me.BallOrderDetailActivity;
import haha.client.ui.me.adapter.AllPactOrderAdapter;
import haha.client.ui.me.constance.UnCommentPactConstance;
import haha.client.ui.me.presenter.UnCommentPactPresenter;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 待点评约球订单的Fragment
 */

public class UnCommentPactOrderFragment extends LazLoadFragment  implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UnCommentPactConstance.View{

    /**
     * Built on couponList. Its load-more state (complete, end, fail) is set only by the presenter
     * callbacks below.
     */
    private AllPactOrderAdapter allPactOrderAdapter;
    /**
     * The adapter holds this exact list object and it is changed in place before each
     * notifyDataSetChanged, so it must not be replaced with a new list.
     */
    private List<PactOrderBean> couponList;
    /**
     * Makes the lazy first fetch in loadData happen at most once per fragment instance.
     */
    private boolean isLoad = false;
    /**
     * Number of the last page asked for. A successful refresh resets it to 1, load-more raises it
     * before asking, and a failed load-more lowers it again.
     */
    private int page = 1;
    private View view;

    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    UnCommentPactPresenter unCommentPactPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run first so unCommentPactPresenter is set before any request can be made.
        getComponent();
        view = super.onCreateView(inflater,container,savedInstanceState);
        // Uses the bound views such as swipeRefreshLayout, so it has to follow super.onCreateView.
        initRecyclerView();
        // isPrepared is one of the three conditions in loadData. It is set only after the adapter
        // exists, so a lazy load cannot reach the callbacks before then.
        isPrepared = true;
        return view;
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
        // Fetches only once the view is built, the fragment is visible and no lazy load has run
        // yet. A fragment created off-screen therefore waits until it is shown.
        if (isPrepared && isVisble && !isLoad) {
            unCommentPactPresenter.getPact(page, 19);
            isLoad = true;
        }
    }
    /**
     * 注入依赖
     */
    public void getComponent(){
        DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(UnCommentPactOrderFragment.this))
                .build()
                .inject(this);
    }
    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        allPactOrderAdapter = new AllPactOrderAdapter(couponList,getActivity());
        // Reaching the end of recyclerView now calls onLoadMoreRequested on this fragment.
        allPactOrderAdapter.setOnLoadMoreListener(this,recyclerView);
        allPactOrderAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(allPactOrderAdapter);
        //点击进入订单详情
        allPactOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), BallOrderDetailActivity.class);
            // position can index couponList because the adapter was built on that same list.
            intent.putExtra("ball_id",couponList.get(position).getId());
            startActivity(intent);
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so the list is fetched again each time the screen comes
        // back into view.
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, and getPactMoreField lowers it on failure so a retry asks for
        // the same page. Example: page 2 fails, page drops back to 1, and the retry raises it to 2
        // again.
        page++;
        unCommentPactPresenter.getPactMore(page, 19);
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1. The page field itself is reset only when the answer reaches
        // getPactSucceed.
        unCommentPactPresenter.getPact(1, 19);
        if (swipeRefreshLayout!=null)
            swipeRefreshLayout.setRefreshing(true);
        // Turns load-more back on after an earlier loadMoreEnd turned it off.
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
        // Only a successful refresh reaches this point, so the next load-more will ask for page 2.
        page = 1;
        if (swipeRefreshLayout!=null)
            swipeRefreshLayout.setRefreshing(false);
        // Old rows are cleared even when the answer is empty, so an empty result leaves no stale
        // orders.
        couponList.clear();
        if (couponBean != null && couponBean.size()>0){
            if (no_data!=null)
                no_data.setVisibility(View.GONE);
            if (recyclerView!=null)
                recyclerView.setVisibility(View.VISIBLE);
            couponList.addAll(couponBean);
            // A short page means there are no more. For example, 12 items calls loadMoreEnd, while
            // exactly 19 leaves load-more on so scrolling asks for page 2.
            if (couponBean.size()<19)
                allPactOrderAdapter.loadMoreEnd();
        }else {
            // A null or empty answer shows the no_data view, hides the list and stops load-more.
            if (no_data!=null)
                no_data.setVisibility(View.VISIBLE);
            if (recyclerView!=null)
                recyclerView.setVisibility(View.GONE);
            allPactOrderAdapter.loadMoreEnd();
        }
        // One notify after clearing and refilling covers both the filled and the empty case.
        allPactOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNumberData(UserData userData) {

    }

    @Override
    public void getPactField(String message) {
        // On refresh failure the message is shown and the spinner stops. couponList and page stay
        // as they were, so the previous rows remain.
        SnackbarUtil.show(view_main,message);
        if (swipeRefreshLayout!=null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getServiceSucceed(ServiceBean serveBean) {

    }

    @Override
    public void getServiceField(String message) {

    }

    @Override
    public void getPactMoreSucceed(List<PactOrderBean> couponBean) {
        // Null ends load-more. An empty list also ends it, because its size 0 is below 19.
        if (couponBean != null){
            couponList.addAll(couponBean);
            allPactOrderAdapter.notifyDataSetChanged();
            // Completes this load-more round first, then a short page ends load-more for good.
            allPactOrderAdapter.loadMoreComplete();
            if (couponBean.size()<19)
                allPactOrderAdapter.loadMoreEnd();
        }else {
            allPactOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getPactMoreField(String message) {
        // Undoes the increment from onLoadMoreRequested so a retry requests the same page.
        // loadMoreFail lets the adapter offer that retry.
        page--;
        allPactOrderAdapter.loadMoreFail();
    }

    @Override
    public void getUserInfoSucceed() {

    }

    @Override
    public void getUserInfoField(String message) {

    }
}
