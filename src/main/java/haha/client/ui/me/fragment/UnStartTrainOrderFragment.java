/*
 * Shows a pull-to-refresh, paged list of AllTrainBean rows loaded through UnStartTrainPresenter,
 * 19 per request. onCreateView injects the presenter and sets up the adapter before flagging the
 * fragment as prepared, which lets loadData send the first request. onResume and swipe gestures
 * reload page 1 through onRefresh, and reaching the list end requests the next page through
 * onLoadMoreRequested. Replies come back through getTrainSucceed or getTrainField for page 1 and
 * getTrainMoreSucceed or getTrainMoreField for later pages; these callbacks keep the page counter
 * in step and tell the adapter when paging ends. A tapped row opens TrainOrderDetailActivity with
 * its id.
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
import haha.client.ui.me.adapter.UnStartTrainOrderAdapter;
import haha.client.ui.me.constance.UnStartTrainConstance;
import haha.client.ui.me.presenter.UnStartTrainPresenter;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UnStartTrainOrderFragment extends LazLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UnStartTrainConstance.View {

    /**
     * Package-visible so the binding class can assign and clear them; once cleared they are null,
     * hence the null checks in the presenter callbacks.
     */
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_main)
    LinearLayout view_main;
    /**
     * Rows behind the adapter: replaced on each page-1 reply, extended by later pages, and read by
     * position on item clicks.
     */
    private List<AllTrainBean> couponList;
    private UnStartTrainOrderAdapter allPactOrderAdapter;
    /**
     * Becomes true after loadData's request, which keeps repeated visibility changes from
     * resending it.
     */
    private boolean isLoad = false;
    private View view;
    /**
     * Page last requested: incremented before load-more, decremented if that request fails, and
     * reset to 1 after a successful refresh.
     */
    private int page = 1;

    @Inject
    UnStartTrainPresenter unStartPactPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injects first so unStartPactPresenter exists before initRecyclerView or onRefresh use
        // it.
        getComponent();
        view = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        isPrepared = true;
        // Flagged only once the adapter and couponList are built, so loadData cannot run against
        // them too early.
        return view;
    }

    @Override
    protected void loadData() {
        // Requests only once, and only when views exist, the inherited isVisble flag is true and
        // isLoad is false.
        if (isPrepared && isVisble && !isLoad) {
            unStartPactPresenter.getTrain(page, 19);
            isLoad = true;
        }
    }

    private void initRecyclerView() {
        couponList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        allPactOrderAdapter = new UnStartTrainOrderAdapter(couponList, getActivity());
        allPactOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        allPactOrderAdapter.openLoadAnimation(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(allPactOrderAdapter);
        allPactOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TrainOrderDetailActivity.class);
                // The clicked position indexes couponList directly, so that list must match the
                // rows on screen.
                intent.putExtra("trian_id", couponList.get(position).getId());
                startActivity(intent);
            }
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
        // Each resume asks for page 1 again, so rows are current after returning from the detail
        // screen.
        onRefresh();
    }

    public void getComponent() {
        DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after a full page of 19, page goes from 1 to 2 and page 2 is requested; a
        // failure sets it back to 1.
        page++;
        unStartPactPresenter.getTrainMore(page, 19);
    }

    @Override
    public void onRefresh() {
        // Page 1 is requested whatever page holds; page is reset only when getTrainSucceed
        // arrives.
        unStartPactPresenter.getTrain(1, 19);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Re-enables load-more that a previous loadMoreEnd may have disabled.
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
        // Resetting to 1 makes the next load-more request page 2.
        page = 1;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        couponList.clear();
        if (couponBean != null && couponBean.size() > 0) {
            if (no_data != null) {
                no_data.setVisibility(View.GONE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            couponList.addAll(couponBean);
            // Fewer than 19 rows marks the last page: 12 rows are shown and load-more stops, while
            // 19 rows keep it enabled.
            if (couponBean.size() < 19) {
                allPactOrderAdapter.loadMoreEnd();
            }
        } else {
            // With a null or empty result the list stays empty and paging stops. no_data is
            // shown in place of recyclerView.
            if (no_data != null) {
                no_data.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            allPactOrderAdapter.loadMoreEnd();
        }
        allPactOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTrainField(String message) {
        // A failed page-1 request leaves the existing rows in place; it only shows the message and
        // stops the spinner.
        SnackbarUtil.show(view_main, message);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getTrainMoreSucceed(List<AllTrainBean> couponBean) {
        // A non-null empty page still ends paging, because 0 is below 19.
        if (couponBean != null) {
            couponList.addAll(couponBean);
            allPactOrderAdapter.notifyDataSetChanged();
            // The loading footer is cleared before loadMoreEnd may switch it to the end state.
            allPactOrderAdapter.loadMoreComplete();
            if (couponBean.size() < 19) {
                allPactOrderAdapter.loadMoreEnd();
            }
        } else {
            allPactOrderAdapter.loadMoreEnd();
        }

    }

    @Override
    public void getTrainMoreField(String message) {
        // Rolls back the increment from onLoadMoreRequested so the retry after loadMoreFail
        // repeats the same page: a failed page 4 sets page to 3, and the retry raises it to 4
        // again.
        page--;
        allPactOrderAdapter.loadMoreFail();
    }
}
