/*
 * Shows a paged list of AllTrainBean orders that the injected UnCommentTrainPresenter fetches 19
 * at a time, with pull-to-refresh and scroll-to-load-more. Page 1 comes from loadData, onRefresh
 * and onResume and replaces couponList, while load-more raises page and appends. Results come back
 * through getTrainSucceed, getTrainField, getTrainMoreSucceed and getTrainMoreField. The fragment
 * also subscribes to RxBus from onCreateView until onDestroy. Each CommentTwo event opens
 * CommentActivity for the order at the event's position, and tapping a row opens
 * TrainOrderDetailActivity.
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
import haha.client.ui.me.CommentActivity;
import haha.client.ui.me.TrainOrderDetailActivity;
import haha.client.ui.me.adapter.UnCommentTrainOrderAdapter;
import haha.client.ui.me.constance.UnCommentTrainConstance;
import haha.client.ui.me.presenter.UnCommentTrainPresenter;
import haha.client.ui.me.rxbus.CommentTwo;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class UnCommentTrainOrderFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UnCommentTrainConstance.View {

    /**
     * A UnCommentTrainOrderAdapter built on couponList. Its load-more state is set only by the
     * presenter callbacks.
     */
    private UnCommentTrainOrderAdapter allPactOrderAdapter;
    /**
     * Shared by the adapter, the item click handler and Comment, all of which index it by
     * position. It must be changed in place, never replaced.
     */
    private List<AllTrainBean> couponList;
    private boolean isLoad = false;
    /**
     * Raised before a load-more request, lowered again if it fails, and reset to 1 by each
     * successful refresh.
     */
    private int page = 1;
    private View view;
    /**
     * Sent as the "train" extra to CommentActivity.
     */
    public static final String TRAIN = "train";
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.view_main)
    LinearLayout viewMain;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    UnCommentTrainPresenter unCommentPactPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // From here until onDestroy, CommentTwo events posted on RxBus reach Comment.
        RxBus.Companion.get().register(this);
        getComponent();
        view = super.onCreateView(inflater,container,savedInstanceState);
        initRecyclerView();
        isPrepared = true;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops calling Comment after the fragment is destroyed.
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
        // Fetches only once the view is built, the fragment is visible and no lazy load has run
        // yet.
        if (isPrepared && isVisble && !isLoad) {
            unCommentPactPresenter.getTrain(page, 19);
            isLoad = true;
        }
    }
    /**
     * 注入依赖
     */
    public void getComponent(){
        DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(UnCommentTrainOrderFragment.this))
                .build()
                .inject(this);
    }
    @Subscribe
    public void Comment(CommentTwo commentTwo){
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        // commentTwo.position is used as an index into couponList, so it must fall within the list
        // as it stands right now.
        intent.putExtra("ball_id",couponList.get(commentTwo.position).getId());
        intent.putExtra("train",TRAIN);
        startActivity(intent);
    }
    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        allPactOrderAdapter = new UnCommentTrainOrderAdapter(couponList,getActivity());
        allPactOrderAdapter.setOnLoadMoreListener(this,recyclerView);
        allPactOrderAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(allPactOrderAdapter);
        //跳转到训练详情
        allPactOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), TrainOrderDetailActivity.class);
            // position can index couponList because the adapter was built on that same list.
            intent.putExtra("trian_id",couponList.get(position).getId());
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
        // Example: page 2 fails, getTrainMoreField drops page back to 1, and the retry raises it
        // to 2 again.
        page++;
        unCommentPactPresenter.getTrainMore(page, 19);
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1. The page field is reset only when getTrainSucceed runs.
        unCommentPactPresenter.getTrain(1, 19);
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
    public void getTrainSucceed(List<AllTrainBean> couponBean) {
        page = 1;
        if (swipeRefreshLayout!=null)
            swipeRefreshLayout.setRefreshing(false);
        // Old rows are cleared even when the answer is empty, so no stale orders remain.
        couponList.clear();
        if (couponBean != null&&couponBean.size()>0){
            if (noData!=null)
                noData.setVisibility(View.GONE);
            if (recyclerView!=null)
                recyclerView.setVisibility(View.VISIBLE);
            couponList.addAll(couponBean);
            // For example, 12 items ends load-more, while exactly 19 keeps it on so scrolling asks
            // for page 2.
            if (couponBean.size()<19)
                allPactOrderAdapter.loadMoreEnd();
        }else {
            // A null or empty answer shows noData, hides the list and stops load-more.
            if (noData!=null)
                noData.setVisibility(View.VISIBLE);
            if (recyclerView!=null)
                recyclerView.setVisibility(View.GONE);
            allPactOrderAdapter.loadMoreEnd();
        }
        allPactOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTrainField(String message) {
        // On failure couponList and page stay unchanged, so the previous rows remain on screen.
        SnackbarUtil.show(viewMain,message);
        if (swipeRefreshLayout!=null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getTrainMoreSucceed(List<AllTrainBean> couponBean) {
        // Null ends load-more. An empty list also ends it, because 0 is below 19.
        if (couponBean != null){
            couponList.addAll(couponBean);
            allPactOrderAdapter.notifyDataSetChanged();
            allPactOrderAdapter.loadMoreComplete();
            if (couponBean.size()<19)
                allPactOrderAdapter.loadMoreEnd();
        }else {
            allPactOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getTrainMoreField(String message) {
        // Undoes the increment from onLoadMoreRequested so a retry asks for the same page.
        page--;
        allPactOrderAdapter.loadMoreFail();
    }
}
