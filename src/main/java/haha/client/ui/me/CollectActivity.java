/*
 * Shows the signed-in user's collected venues as a paged list. A one-shot location fix supplies
 * coordinates and loads the first page. Pull-to-refresh reloads page 1, and scrolling to the end
 * fetches the next page. The presenter replies through the View callbacks, which fill the list the
 * adapter shares; a page holds 19 items, so a shorter page means there are no more. A long press
 * confirms a deletion and keeps the item's index for the success callback, and a tap opens the
 * detail screen with the item's id.
 */
package haha.client.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.BillBean;
import haha.client.bean.CollectBean;
import haha.client.bean.CollectCommentBean;
import haha.client.bean.CollectDetailBean;
import haha.client.bean.HistoryBean;
import haha.client.bean.LoginOkBean;
import haha.client.bean.PactOrderBean;
import haha.client.model.account.AccountManager;
import haha.client.ui.me.adapter.CollectAdapter;
import haha.client.ui.me.constance.AllPactOrderConstance;
import haha.client.ui.me.presenter.CollectPresenter;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared View contract makes this class provide every callback, though only the collect-list
 * and delete callbacks do work here.
 */
public class CollectActivity extends RootActivity<CollectPresenter> implements SwipeRefreshLayout.OnRefreshListener, AllPactOrderConstance.View,BaseQuickAdapter.RequestLoadMoreListener
,BaseQuickAdapter.OnItemLongClickListener,BaseQuickAdapter.OnItemClickListener,AMapLocationListener{

    @BindView(R.id.view_main)
    RelativeLayout view_main;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.no_data)
    RelativeLayout no_data;//暂无数据



    /********************成员变量***********************/
    private CollectAdapter collectAdapter;
    /**
     * Created here and handed to the adapter, so entries added or removed here change what the
     * adapter shows once it is notified; it is only cleared and refilled, never replaced.
     */
    private List<CollectBean> collectList;
    private LoginOkBean loginOkBean;
    /**
     * Kept as strings and sent with every list request; they start from the user's venue, if there
     * is one, and the location fix overwrites them.
     */
    private String longitude,latitude;
    /**
     * Index of the item whose deletion was confirmed; deleteSucceed removes this index, so it must
     * still point at the same item when the reply arrives.
     */
    private int position;

    /**
     * One-based number of the last requested page; load-more raises it before asking, and a failed
     * load-more lowers it back.
     */
    private int page=1;

    private AlertDialog.Builder builder;

    /*****************高德地图相关********************/
    public AMapLocationClient mLocationClient = null;
    /**
     * The client reports to this activity through onLocationChanged; the option object sets how it
     * locates.
     */
    public AMapLocationClientOption mLocationOption = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(toolbar,tv_toolbar,"收藏场馆");
        initRecyclerView();
        // Runs after the list is set up, because the location callback requests the first page and
        // its reply fills the adapter.
        initMap();
    }



    private void initMap(){

        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Only a single fix is requested, so onLocationChanged fires once and starts the first
        // page load once.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

    }

    @Override
    protected void onDestroy() {
        if (mLocationClient!=null){
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }


    private void initRecyclerView(){
        // The cast expects the account manager to hold a LoginOkBean; the venue coordinates serve
        // any request made before the location fix, and without a venue they stay null.
        loginOkBean= (LoginOkBean) AccountManager.getInstance(this).getCurrentUser();

        if (loginOkBean.getVenue()!=null){
            longitude=String.valueOf(loginOkBean.getVenue().getLongitude());
            latitude=String.valueOf(loginOkBean.getVenue().getLatitude());
        }


        collectList=new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        collectAdapter=new CollectAdapter(collectList,this);
        // Registering with the recycler lets the adapter call onLoadMoreRequested when the last
        // row comes into view.
        collectAdapter.setOnLoadMoreListener(this, recyclerView);

        collectAdapter.setOnItemLongClickListener(this);
        collectAdapter.setOnItemClickListener(this);

        collectAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(collectAdapter);
    }



    @Override
    protected int getLayout() {
        return R.layout.activity_collect_position;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void onRefresh() {
        // A successful page-1 reply resets page, so the next load-more asks for page 2.
        mPresenter.getCollect(1,19,longitude,latitude);

        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(true);
        }
        // Sets the same list again and turns load-more back on, since an earlier short page
        // switched it off through loadMoreEnd.
        collectAdapter.setNewData(collectList);
        collectAdapter.setEnableLoadMore(true);
    }



    /**
     * These order, bill, history and comment callbacks belong to the shared contract and do
     * nothing on this screen.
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
        page=1;
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
        // A first-page reply replaces the whole list. With 19 items load-more stays on; with, say,
        // 12 the adapter is told there are no more pages. A null or empty reply also ends paging.
        collectList.clear();
        if (collectBeen!=null && collectBeen.size()>0){
            collectList.addAll(collectBeen);
            recyclerView.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
            if (collectList.size()<19){
                collectAdapter.loadMoreEnd();
            }
        }else {
            recyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
            collectAdapter.loadMoreEnd();
        }
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCollectField(String message) {
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
        // If the first page fails, the current list stays as it is and the message shows on the
        // root layout.
        SnackbarUtil.show(view_main,message);
    }

    @Override
    public void getCollectMoreSucceed(List<CollectBean> collectBeen) {
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
        // Clears the loading footer before appending, so the next scroll to the end can ask again;
        // a page of, say, 7 items then ends paging.
        collectAdapter.loadMoreComplete();

        if (collectBeen!=null){
            collectList.addAll(collectBeen);
            collectAdapter.notifyDataSetChanged();
            if (collectBeen.size()<19){
                collectAdapter.loadMoreEnd();
            }
        }else {
            collectAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getCollectMoreField(String message) {
        if (swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
        // Undoes the increment from onLoadMoreRequested, so a retry from the failed footer asks
        // for the same page again.
        page--;
        collectAdapter.loadMoreFail();
    }

    @Override
    public void deleteSucceed() {
        // Removes the item by the index saved in the confirm handler, not by its id.
        collectList.remove(position);
        collectAdapter.notifyDataSetChanged();
    }


    @Override
    public void deleteField(String message) {
        SnackbarUtil.show(view_main, message);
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
            page++;
            // Uses the same page size of 19 as the first load, so the size checks in the success
            // callbacks agree with the requests.
            mPresenter.getCollectMore(page,19,longitude,latitude);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        builder=new AlertDialog.Builder(this);
        builder.setMessage("是否取消收藏？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // The index is stored only on confirmation, so cancelling leaves position unchanged.
            this.position=position;
            mPresenter.deleteCollect(collectList.get(position).getId());
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent(this,CollectDetailActivity.class);
        // The detail screen gets the item's id under the key "id".
        intent.putExtra("id",collectList.get(position).getId());
        startActivity(intent);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A successful fix replaces any venue coordinates, then loads with the current page, which is 1 unless
        // paging or a refresh changed it before the fix arrived.
        if (aMapLocation!=null && aMapLocation.getErrorCode()==0){
            longitude=String.valueOf(aMapLocation.getLongitude());
            latitude=String.valueOf(aMapLocation.getLatitude());
        }
        mPresenter.getCollect(page,19,longitude,latitude);
    }
}
