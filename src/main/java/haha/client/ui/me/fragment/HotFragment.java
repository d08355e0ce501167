/*
 * Lists hot posts page by page in a pull-to-refresh RecyclerView, fed by HotPresenter through the
 * HotConstance.View callbacks. Each request sends a page number and a size of 19. getHotSucceed
 * replaces the list with page 1, while getHotMoreSucceed appends, and either one ends load-more
 * when a page comes back short. Tapping a post opens its detail screen, and tapping the author's
 * avatar opens a private RongIM chat. Image taps arrive from ImageAdapter rows as HotImageClick
 * events on RxBus and open the full-size viewer.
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
import haha.client.ui.me.presenter.HotPresenter;
import haha.client.util.SnackbarUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;
import work.wanghao.rxbus2.ThreadMode;

public class HotFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, HotConstance.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private HotAdapter siteOrderAdapter;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    HotPresenter hotPresenter;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    /**
     * Backing list handed to siteOrderAdapter. It is only cleared and refilled, never reassigned,
     * so the adapter keeps showing this same list after each notify.
     */
    private ArrayList<HotBean> couponList;
    /**
     * Reused buffer for the image viewer, cleared and rebuilt on each image tap.
     */
    private ArrayList<PhotoPathBean> ChildphotoPath;
    private View view;
    /**
     * Marks that the first page has been requested, so loadData does not request it again.
     */
    private boolean isLoad = false;
    /**
     * Last page requested, counting from 1. It is incremented before a load-more request and
     * stepped back if that request fails.
     */
    private int page = 1;
    private Intent intent;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first: the getHot call below uses hotPresenter, which is null until
        // getComponent has run.
        getComponent();
        view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        isPrepared = true;
        // Page size 19 matches the short-page test in both success callbacks, where fewer than 19
        // items means no further page exists.
        hotPresenter.getHot(page, 19);
        isLoad = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches page 1, so returning from a detail screen reloads the list.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bigImage(HotImageClick hotImageClick) {
        // itemPosition selects the post in couponList whose images fill the viewer. Each image
        // becomes a non-local PhotoPathBean carrying its id as a string and its URL.
        ChildphotoPath.clear();
        intent = new Intent(getActivity(), BigPhotoActivity.class);
        for (HotImage hotImage : couponList.get(hotImageClick.itemPosition).getImages()) {
            PhotoPathBean photoPathBean = new PhotoPathBean();
            photoPathBean.setId(String.valueOf(hotImage.getId()));
            photoPathBean.setLocal(false);
            photoPathBean.setPhoto(hotImage.getUrl());
            ChildphotoPath.add(photoPathBean);
        }
        // position is passed on unchanged as the viewer's starting index.
        intent.putExtra("position", hotImageClick.position);
        intent.putParcelableArrayListExtra("total", ChildphotoPath);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_hot;
    }


    @Override
    protected void loadData() {
        // Requests page 1 only when the view is prepared, the fragment is visible and no first
        // request has gone out yet.
        if (isPrepared && isVisble && !isLoad) {
            hotPresenter.getHot(page, 19);
            isLoad = true;
        }
    }

    @Override
    protected void initEventAndData() {

    }

    private void initRecyclerView() {
        // Registration here is paired with unRegister in onDestroy. Between the two, bigImage
        // receives HotImageClick events.
        RxBus.Companion.get().register(this);
        ChildphotoPath = new ArrayList<>();
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        siteOrderAdapter = new HotAdapter(couponList, getActivity());
        siteOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        siteOrderAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(siteOrderAdapter);
        siteOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), HotDetailActivity.class);
            // The HotBean at the clicked position goes to HotDetailActivity under the extra key
            // hot.
            intent.putExtra("hot", couponList.get(position));
            startActivity(intent);
        });
        siteOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.user_head:
                    // Opens a private chat keyed by the author's id as a string, using the
                    // nickname as the title.
                    RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, couponList.get(position).getUser().getId() + "", couponList.get(position).getUser().getNickname());
                    break;
                default:
                    break;
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.Companion.get().unRegister(this);
    }

    public void getComponent() {
        DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void stateMain() {

    }

    @Override
    public void stateError() {

    }

    @Override
    public void stateLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {
    }

    @Override
    public void onLoadMoreRequested() {
        // Advance first, then request: from page 1 this asks for page 2. If it fails,
        // getHotMoreField steps back to 1, so the next attempt asks for page 2 again.
        page++;
        hotPresenter.getHotMore(page, 19);
    }

    @Override
    public void onRefresh() {
        // Asks for page 1 directly. The page field is reset to 1 only when getHotSucceed arrives.
        hotPresenter.getHot(1, 19);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
        siteOrderAdapter.setNewData(couponList);
        // Re-enabled because an earlier short page may have ended load-more.
        siteOrderAdapter.setEnableLoadMore(true);
    }

    @Override
    public void getHotSucceed(List<HotBean> couponBean) {
        // A successful page-1 response resets paging, so the next load-more asks for page 2.
        page = 1;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        // A null or empty response ends load-more but leaves the current items and the no_data
        // view unchanged.
        if (couponBean != null && couponBean.size() > 0) {
            couponList.clear();
            if (no_data != null)
                no_data.setVisibility(View.GONE);
            if (recyclerView != null)
                recyclerView.setVisibility(View.VISIBLE);
            couponList.addAll(couponBean);
            siteOrderAdapter.notifyDataSetChanged();
            // A short first page, for example 12 items, means nothing follows, so load-more ends
            // at once.
            if (couponBean.size() < 19) {
                siteOrderAdapter.loadMoreEnd();
            }
        } else {
            siteOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getHotField(String message) {
        // A failed page-1 request keeps the current list and page number. It only shows the
        // message and stops the spinner.
        SnackbarUtil.show(view_main, message);
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * HotConstance.View also carries results for comments, reports, praise, bills, content and
     * cancelling, which this list leaves empty.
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
    public void getHotMoreSucceed(List<HotBean> couponBean) {
        // An empty list also ends load-more below, since 0 is fewer than 19. Only null skips
        // loadMoreComplete and the append.
        if (couponBean != null) {
            siteOrderAdapter.loadMoreComplete();
            couponList.addAll(couponBean);
            siteOrderAdapter.notifyDataSetChanged();
            if (couponBean.size() < 19) {
                siteOrderAdapter.loadMoreEnd();
            }
        } else {
            siteOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getHotMoreField(String message) {
        // Undo the increment from onLoadMoreRequested, so a retry asks for the same page, then
        // mark the load-more footer as failed.
        page--;
        siteOrderAdapter.loadMoreFail();
    }

    @Override
    public void cancleSucceed(String message) {

    }

    @Override
    public void cancleField(String message) {

    }
}
