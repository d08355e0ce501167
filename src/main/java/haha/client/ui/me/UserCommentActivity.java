/*
 * Shows paged comments for the ball id passed in the intent, with pull-to-refresh and load-more.
 * One page counter drives the loading. A refresh resets it to 1 and replaces the list with the
 * first page. Load-more raises it by one and appends the result, and a failed load-more lowers it
 * again. Every request asks for 19 items, and any page shorter than 19 ends paging. Of the many
 * view callbacks, only the collect-comment ones act.
 */
package haha.client.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.BillBean;
import haha.client.bean.CollectBean;
import haha.client.bean.CollectCommentBean;
import haha.client.bean.CollectDetailBean;
import haha.client.bean.HistoryBean;
import haha.client.bean.PactOrderBean;
import haha.client.ui.me.adapter.CollectCommentAdapter;
import haha.client.ui.me.constance.AllPactOrderConstance;
import haha.client.ui.me.presenter.CollectPresenter;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

public class UserCommentActivity extends RootActivity<CollectPresenter> implements AllPactOrderConstance.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.view_main)
    RelativeLayout view_main;

    private CollectCommentAdapter collectCommentAdapter;

    /**
     * Changed in place with clear and addAll, then the adapter is told via notifyDataSetChanged.
     * The same list is given to the adapter in initListener and again in onRefresh.
     */
    private List<CollectCommentBean> collectCommentBeenList;
    /**
     * Page of the last request, counted from 1. After two successful load-mores it is 3.
     */
    private int page = 1;//页码

    /**
     * Taken from the "ball_id" extra, or 0 when the extra is absent.
     */
    private int id;
    @Override
    protected int getLayout() {
        return R.layout.activity_collect_detail_comment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }

    private void initListener() {
        id =  getIntent().getIntExtra("ball_id",0);
        setToolBar(toolbar,tv_toolbar,"用户评论");
        collectCommentBeenList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        collectCommentAdapter = new CollectCommentAdapter(collectCommentBeenList,this);
        collectCommentAdapter.openLoadAnimation(3);
        // Ties load-more to recyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        collectCommentAdapter.setOnLoadMoreListener(this, recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(collectCommentAdapter);
        // The first request asks for page 1 with a page size of 19. The size must stay in step
        // with the "< 19" checks in the success callbacks.
        mPresenter.getCollectComment(id,page,19);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * These callbacks, up to getCollectDetailField, have empty bodies, as do the bill, collect and
     * history callbacks further down.
     */
    @Override
    public void getPactSucceed(List<PactOrderBean> couponBean) {

    }

    @Override
    public void getPactField(String message) {

    }

    @Override
    public void getPactMoreSucceed(List<PactOrderBean> couponBean) {

    }

    @Override
    public void getPactMoreField(String message) {

    }

    @Override
    public void cancelSucceed() {

    }

    @Override
    public void getBillMoreSucceed(List<BillBean> billBeen) {

    }

    @Override
    public void getBillMoreField(String message) {

    }

    @Override
    public void cancelField(String message) {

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

    /**
     * A non-empty result replaces the list. With 19 items, load-more stays on; with 7, loadMoreEnd
     * stops paging. A null or empty result also calls loadMoreEnd but leaves the current items in
     * place.
     */
    @Override
    public void getCollectCommentSucceed(List<CollectCommentBean> collectCommentBeen) {
        page = 1;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if(collectCommentBeen!=null&&collectCommentBeen.size()>0){
            collectCommentBeenList.clear();
            collectCommentBeenList.addAll(collectCommentBeen);
            collectCommentAdapter.notifyDataSetChanged();
            if(collectCommentBeen.size()<19){
                collectCommentAdapter.loadMoreEnd();
            }
        }else{
            collectCommentAdapter.loadMoreEnd();
        }

    }

    @Override
    public void getCollectCommentField(String message) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        SnackbarUtil.show(view_main,message);
    }

    /**
     * Results are appended after the existing items. A null or short page ends paging, and the
     * list is redrawn in every case.
     */
    @Override
    public void getCollectCommentMoreSucceed(List<CollectCommentBean> collectCommentBeen) {
        if(collectCommentBeen!=null) {
            collectCommentBeenList.addAll(collectCommentBeen);
            if(collectCommentBeen.size()<19){
                collectCommentAdapter.loadMoreEnd();
            }else{
                collectCommentAdapter.loadMoreComplete();
            }
        }else{
            collectCommentAdapter.loadMoreEnd();
        }
        collectCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void collectSucceed(String  collectBeen) {

    }

    @Override
    public void collectField(String message) {

    }

    /**
     * Rolls back the increment from onLoadMoreRequested, so the next attempt asks for the same
     * page again. If page 3 fails, the counter returns to 2 and the retry asks for 3.
     */
    @Override
    public void getCollectCommentMoreField(String message) {
        page = page - 1;
        collectCommentAdapter.loadMoreFail();
    }

    @Override
    public void getBillSucceed(List<BillBean> billBeen) {

    }

    @Override
    public void getBillField(String message) {

    }

    @Override
    public void getHistoryField(String message) {

    }

    @Override
    public void getHistorySucceed(List<HistoryBean> historyBeen) {

    }

    @Override
    public void getHistoryMoreSucceed(List<HistoryBean> historyBeen) {

    }

    @Override
    public void getHistoryMoreField(String message) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request, which is why the failure callback subtracts
        // one.
        page = page + 1;
        mPresenter.getCollectCommentMore(id,page,19);
    }

    /**
     * Starts again from page 1 and re-enables load-more, so an earlier loadMoreEnd does not block
     * paging after a refresh. The old items stay visible until getCollectCommentSucceed replaces
     * them.
     */
    @Override
    public void onRefresh() {
        mPresenter.getCollectComment(id,1,19);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        collectCommentAdapter.setNewData(collectCommentBeenList);
        collectCommentAdapter.setEnableLoadMore(true);
    }

}
