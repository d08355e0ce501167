/*
 * Shows a paged list of train bill records in a RecyclerView, with a floating section header that
 * tracks scrolling, pull-to-refresh and loading of more pages at the end of the list.
 * initRecyclerView requests page 1 from the injected BillTrainOrderPresenter, and the results come
 * back through the getBillTrain callbacks of HotConstance.View, which replace or append to
 * billDataList and notify the adapter. page, isLoadingMore and noMoreData link the scroll
 * listener, the load-more callbacks and onRefresh, so that only one load-more request runs at a
 * time and a failed or empty page rolls the page number back.
 */
package haha.client.ui.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.app.App;
import haha.client.base.LazLoadFragment;
import haha.client.bean.BillDataBean;
import haha.client.bean.BillTrainBean;
import haha.client.bean.Comment;
import haha.client.bean.HotBean;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.rxbus.ItemPosition;
import haha.client.rxbus.TrainSelect;
import haha.client.ui.me.adapter.StickyTrainExampleAdapter;
import haha.client.ui.me.constance.HotConstance;
import haha.client.ui.me.presenter.BillTrainOrderPresenter;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

/**
 * Implements the whole HotConstance.View contract, but only the getBillTrain callbacks act; every
 * request uses a page size of 19.
 */
public class BillTrainFragment extends LazLoadFragment implements HotConstance.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_sticky_example)
    RecyclerView rvStickyExample;

    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;

    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.swipe)
    SwipeRefreshLayout refreshLayout;

    @Inject
    BillTrainOrderPresenter billOrderPresenter;

    /**
     * Null until initRecyclerView runs; setSelect does nothing while it is null.
     */
    public StickyTrainExampleAdapter stickyExampleAdapter;

    private View view;
    /**
     * Given to the adapter in initRecyclerView and only changed in place after that, never
     * reassigned.
     */
    private List<BillTrainBean> billDataList;

    /**
     * 1-based number of the last page requested; it goes up before each load-more request and back
     * down on failure or on an empty page.
     */
    private int page = 1;

    /**
     * Marks that the first page has been requested, so loadData does not ask again.
     */
    private boolean isLoad = false;

    /**
     * Blocks more load-more requests from the scroll listener until a getBillTrainMore callback
     * clears it.
     */
    private boolean isLoadingMore = false;

    /**
     * Set by an empty load-more page and cleared only by onRefresh.
     */
    private boolean noMoreData = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The @BindView fields must be bound by the time this returns, because initRecyclerView
        // uses them immediately.
        view = super.onCreateView(inflater, container, savedInstanceState);
        // Subscribes setSelect to TrainSelect events; onDestroy unregisters it.
        RxBus.Companion.get().register(this);
        // Must run before initRecyclerView, which calls billOrderPresenter at once.
        getComponent();
        initRecyclerView();
        return view;
    }


    /**
     * Builds the Dagger component from the application component and a FragmentModule for this
     * fragment, then injects billOrderPresenter.
     */
    public void getComponent() {
        DaggerFragmentComponent.builder().appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    /**
     * isSelect true clears the selection, and false selects every loaded train bill. With no
     * adapter yet, nothing happens and no event is posted.
     */
    @Subscribe
    public void setSelect(TrainSelect select) {
        if (select.isSelect) {
            if (stickyExampleAdapter != null) {
                stickyExampleAdapter.list.clear();
                // idList is static and therefore shared by every StickyTrainExampleAdapter
                // instance.
                StickyTrainExampleAdapter.idList.clear();
                stickyExampleAdapter.notifyDataSetChanged();
                // Tells ItemPosition listeners that nothing is selected.
                RxBus.Companion.get().post(new ItemPosition(0, 0, 0));
                return;
            }
        } else {
            if (stickyExampleAdapter != null) {
                double total = 0;
                stickyExampleAdapter.list.clear();
                StickyTrainExampleAdapter.idList.clear();
                int i = 0;
                // Marks positions 0 to size-1 as selected.
                for (; i < billDataList.size(); i++) {
                    stickyExampleAdapter.list.add(i);
                }

                // Adds up the prices and gathers every id in list order.
                for (int j = 0; j < billDataList.size(); j++) {
                    total += billDataList.get(j).getPrice();
                    StickyTrainExampleAdapter.idList.add(billDataList.get(j).getId());
                }

                // Posts the count, total × 0.08 and total. For example, prices 40 and 60 give
                // ItemPosition(2, 8.0, 100.0).
                RxBus.Companion.get().post(new ItemPosition(billDataList.size(), total * 0.08, total));
                stickyExampleAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Returns the field itself, so later loads and refreshes show up in it.
     */
    public List<BillTrainBean> getbillDataList() {
        return billDataList;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        RxBus.Companion.get().unRegister(this);
    }

    /**
     * Sets up refresh, the adapter and scroll handling, resets paging, then requests page 1 and
     * records that it was requested.
     */
    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(this);
        billDataList = new ArrayList<>();
        page = 1;

        rvStickyExample.setLayoutManager(new LinearLayoutManager(getActivity()));
        stickyExampleAdapter = new StickyTrainExampleAdapter(getActivity(), billDataList);

        rvStickyExample.setAdapter(stickyExampleAdapter);
        rvStickyExample.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The item 5 px below the top, at the header's horizontal centre, supplies the
                // header text through its content description; an item without one leaves the text
                // unchanged.
                View stickyInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, 5);

                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // Looks at the item just under the header's bottom edge to work out the header's
                // offset.
                View transInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1
                );

                if (transInfoView != null && transInfoView.getTag() != null) {
                    // The tag has to be an Integer for this cast.
                    int transViewStatus = (int) transInfoView.getTag();
                    // Negative while the item's top is inside the header. With a 40 px header and
                    // the item's top at 25, this gives -15, so the header is pushed up 15 px.
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();

                    // item tag 2: the item carries its own sticky header, 3: it does not
                    if (transViewStatus == 2) {
                        // When the item's top reaches 0 or goes above it, the header returns to
                        // its resting position.
                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == 3) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }

                // Lowest laid-out child; null when no items are attached yet.
                View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastChildView == null) {
                    return;
                }
                int lastChildBottom = lastChildView.getBottom();
                // Bottom of the content area, inside the bottom padding.
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);

                // load the next page once the last item is fully shown
                if (!isLoadingMore && !noMoreData && lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                    // page goes up before the call, and getBillTrainMoreSucceed or
                    // getBillTrainMoreField undo it if nothing usable comes back. For example,
                    // with page 2 loaded, this asks for page 3.
                    isLoadingMore = true;
                    page++;
                    billOrderPresenter.getBillTrainMore(page, 19);
                }

            }
        });

        // Requested as soon as the view is set up, whatever the visibility.
        billOrderPresenter.getBillTrain(page, 19);
        isLoad = true;
    }

    @Override
    protected void loadData() {
        // Runs only when the base class reports the view prepared and visible and nothing has been
        // requested; after initRecyclerView has set isLoad, this does nothing.
        if (isPrepared && isVisble && !isLoad) {
            billOrderPresenter.getBillTrain(page, 19);
            isLoad = true;
        }
    }

    @Override
    protected int getLayoutId() {
        // Shares fragment_bill with BillFragment.
        return R.layout.fragment_bill;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * This and the other empty callbacks in this class belong to the interface and have no effect
     * on this screen.
     */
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

    }

    @Override
    public void getHotField(String message) {

    }

    @Override
    public void getHotMoreSucceed(List<HotBean> couponBean) {

    }

    @Override
    public void getHotMoreField(String message) {

    }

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

    /**
     * Result of a first-page request, from the initial load or a refresh: it resets page to 1,
     * stops the spinner and replaces the list contents in place.
     */
    @Override
    public void getBillTrainSucceed(List<BillTrainBean> billBeen) {
        page = 1;
        // Guards against a callback that arrives after unbinding has cleared the view fields.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        billDataList.clear();
        billDataList.addAll(billBeen);

        stickyExampleAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the spinner and shows the message; the list and page are kept.
     */
    @Override
    public void getBillTrainField(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        SnackbarUtil.show(view_main, message);
    }

    /**
     * Adds a further page. An empty page marks the end: noMoreData stops further scroll requests,
     * and page drops back, for example from 4 to 3.
     */
    @Override
    public void getBillTrainMoreSucceed(List<BillTrainBean> billBeen) {
        isLoadingMore = false;
        if (billBeen.isEmpty()) {
            noMoreData = true;
            page--;
        }
        billDataList.addAll(billBeen);

        stickyExampleAdapter.notifyDataSetChanged();
    }

    /**
     * Frees the load-more lock and rolls page back, so reaching the end again asks for the same
     * page.
     */
    @Override
    public void getBillTrainMoreField(String message) {
        isLoadingMore = false;
        page--;
        SnackbarUtil.show(view_main, message);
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

    /**
     * Clearing noMoreData re-enables load-more after the end had been reached; both getBillTrain
     * callbacks hide the spinner shown here.
     */
    @Override
    public void onRefresh() {
        // A successful result resets paging and then replaces the list.
        noMoreData = false;
        billOrderPresenter.getBillTrain(1, 19);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }
}
