/*
 * Shows a paged list of HotBean items that the injected presenter fetches 19 at a time, and opens
 * detail or full-size photo screens from it. onCreateView injects the presenter, builds the list,
 * registers with RxBus and then sets isPrepared, so loadData can send the first request once the
 * fragment is also visible. Both onResume and a swipe call onRefresh, which asks for page 1.
 * Results come back through the HotConstance.View callbacks: getHotSucceed replaces the rows,
 * getHotMoreSucceed appends them, and the *Field methods handle failures. The adapter, these
 * callbacks and the click handlers all share couponList and the page counter.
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
import haha.client.bean.BillDataBean;
import haha.client.bean.BillTrainBean;
import haha.client.bean.Comment;
import haha.client.bean.HotBean;
import haha.client.bean.HotImage;
import haha.client.bean.PhotoPathBean;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.rxbus.HotImageClick;
import haha.client.ui.me.BigPhotoActivity;
import haha.client.ui.me.HotDetailActivity;
import haha.client.ui.me.adapter.HotAdapter;
import haha.client.ui.me.constance.HotConstance;
import haha.client.ui.me.presenter.AllHotPresenter;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;
import work.wanghao.rxbus2.ThreadMode;

public class AllHotFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, HotConstance.View {

    @Inject
    AllHotPresenter hotPresenter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    /**
     * Built over couponList, which is only changed in place, so every notifyDataSetChanged shows
     * the latest contents of that same list.
     */
    private HotAdapter siteOrderAdapter;
    private ArrayList<HotBean> couponList;
    /**
     * Reused for each image click: it is cleared and refilled before it goes to BigPhotoActivity.
     */
    private ArrayList<PhotoPathBean> ChildphotoPath;
    private View view;
    /**
     * Lets loadData send its request only once; nothing in this class sets it back to false.
     */
    private boolean isLoad = false;
    /**
     * Last page number asked for. It goes up before a load-more, goes back down if that load
     * fails, and returns to 1 after any first-page success.
     */
    private int page = 1;
    private Intent intent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection comes first so hotPresenter is set before any request. initRecyclerView uses
        // swipeRefreshLayout and recyclerView, so it follows super.onCreateView.
        getComponent();
        view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        // Set last, so loadData stays a no-op until the adapter and list exist.
        isPrepared = true;
        return view;
    }

    @Override
    protected void loadData() {
        if (!isPrepared || !isVisble || isLoad) {
            return;
        }
        // 19 is the page size; the success callbacks compare result sizes with the same number to
        // find the last page.
        hotPresenter.getAllHot(page,19);
        isLoad = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the detail or photo screen, reloads page 1.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initRecyclerView, so the bus stops delivering HotImageClick
        // to this destroyed fragment.
        RxBus.Companion.get().unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bigImage(HotImageClick hotImageClick) {
        ChildphotoPath.clear();
        intent = new Intent(getActivity(), BigPhotoActivity.class);
        for (HotImage image : couponList.get(hotImageClick.itemPosition).getImages()) {
            PhotoPathBean photoPathBean = new PhotoPathBean();
            photoPathBean.setId(String.valueOf(image.getId()));
            photoPathBean.setLocal(false);
            photoPathBean.setPhoto(image.getUrl());
            ChildphotoPath.add(photoPathBean);
        }
        // The "total" extra carries one PhotoPathBean per image of that row, each marked as not
        // local and holding the image URL and id.
        intent.putExtra("position", hotImageClick.position);
        intent.putParcelableArrayListExtra("total", ChildphotoPath);
        startActivity(intent);
    }

    private void initRecyclerView() {
        RxBus.Companion.get().register(this);
        ChildphotoPath = new ArrayList<>();
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        siteOrderAdapter = new HotAdapter(couponList, getActivity());
        // Scrolling near the end of recyclerView makes the adapter call onLoadMoreRequested.
        siteOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        siteOrderAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(siteOrderAdapter);
        siteOrderAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            Intent intent = new Intent(getActivity(), HotDetailActivity.class);
            // The whole HotBean of the tapped row is sent as the "hot" extra.
            intent.putExtra("hot", couponList.get(position));
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_hot;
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
        // Moves to the next page before the request. For example, page 1 becomes 2; if it fails,
        // getHotMoreField brings it back to 1 so a retry asks for page 2 again.
        page++;
        hotPresenter.getAllHotMore(page,19);
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1 but leaves the page field alone; getHotSucceed resets it when the
        // answer arrives.
        hotPresenter.getAllHot(1,19);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        siteOrderAdapter.setNewData(couponList);
        // Turns paging back on after an earlier loadMoreEnd, so a fresh first page can be scrolled
        // further.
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
    public void getHotSucceed(List<HotBean> couponBean) {
        page = 1;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A null or empty result leaves the old rows and the no_data view as they are; the only
        // effect is that paging stops.
        if (couponBean != null && couponBean.size() > 0) {
            if (no_data != null)
                no_data.setVisibility(View.GONE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.VISIBLE);
            couponList.clear();
            couponList.addAll(couponBean);
            siteOrderAdapter.notifyDataSetChanged();
            // A short page means there are no more. For example, 12 items is below 19, so
            // loadMoreEnd fires at once.
            if (couponBean.size() < 19)
                siteOrderAdapter.loadMoreEnd();
        } else {
            siteOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getHotField(String message) {
        // The current rows stay on screen; only the message and the spinner change.
        SnackbarUtil.show(view_main, message);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getHotMoreSucceed(List<HotBean> couponBean) {
        // An empty, non-null list still calls loadMoreComplete and adds nothing, and then its size
        // 0 is below 19, so paging ends.
        if (couponBean != null) {
            siteOrderAdapter.loadMoreComplete();
            couponList.addAll(couponBean);
            siteOrderAdapter.notifyDataSetChanged();
            if (couponBean.size() < 19)
                siteOrderAdapter.loadMoreEnd();
        } else {
            siteOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getHotMoreField(String message) {
        // Undoes the increment from onLoadMoreRequested, so the adapter's retry asks for the same
        // page.
        page--;
        siteOrderAdapter.loadMoreFail();
    }

    /**
     * The remaining HotConstance.View callbacks have empty bodies in this fragment.
     */
    @Override
    public void getCommentSucceed(List<Comment> comments) {

    }

    @Override
    public void getCommentField(String message) {

    }

    @Override
    public void getCommentMoreSucceed(List<Comment> comments) {

    }

    @Override
    public void getCommentMoreFild(String message) {

    }

    @Override
    public void CommentSucceed(String message) {

    }

    @Override
    public void CommentField(String message) {

    }

    @Override
    public void ReportSucceed(String message) {

    }

    @Override
    public void ReportField(String message) {

    }

    @Override
    public void PraiseSucceed(String message) {

    }

    @Override
    public void PraiseField(String message) {

    }

    @Override
    public void getBillSucceed(List<BillDataBean> billBeen) {

    }

    @Override
    public void getBillField(String message) {

    }

    @Override
    public void getBillMoreSucceed(List<BillDataBean> billBeen) {

    }

    @Override
    public void getBillMoreField(String message) {

    }

    @Override
    public void getBillTrainSucceed(List<BillTrainBean> billBeen) {

    }

    @Override
    public void getBillTrainField(String message) {

    }

    @Override
    public void getBillTrainMoreSucceed(List<BillTrainBean> billBeen) {

    }

    @Override
    public void getBillTrainMoreField(String message) {

    }

    @Override
    public void contentSucceed(String message) {

    }

    @Override
    public void contentField(String message) {

    }

    @Override
    public void cancleSucceed(String message) {

    }

    @Override
    public void cancleField(String message) {

    }
}
