/*
 * Shows a paged list of bill records in a RecyclerView, with a floating header that follows the
 * visible section, pull-to-refresh, and loading of more pages when the list is scrolled to its
 * end. initRecyclerView asks the injected presenter for page 1 straight away. The presenter
 * answers through the HotConstance.View callbacks, and only the getBill ones act: they replace or
 * append to billDataList and notify the adapter. The scroll listener, the load-more callbacks and
 * onRefresh share page, isLoadingMore and noMoreData, which keep one load-more request in flight
 * and roll the page number back when a page fails or comes back empty.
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
import haha.client.rxbus.Select;
import haha.client.ui.me.adapter.StickyExampleAdapter;
import haha.client.ui.me.constance.HotConstance;
import haha.client.ui.me.presenter.BillOrderPresenter;
import haha.client.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

/**
 * Implements the whole HotConstance.View contract, but only the getBill callbacks do anything
 * here; every request in this class uses a page size of 19.
 */
public class BillFragment extends LazLoadFragment implements HotConstance.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_sticky_example)
    RecyclerView rvStickyExample;

    @BindView(R.id.tv_sticky_header_view)
    TextView tvStickyHeaderView;

    @BindView(R.id.view_main)
    LinearLayout view_main;
    @BindView(R.id.swipe)
    SwipeRefreshLayout refreshLayout;

    @Inject
    BillOrderPresenter billOrderPresenter;

    /**
     * Null until initRecyclerView runs; setSelect checks for that and does nothing while it is
     * null.
     */
    public StickyExampleAdapter stickyExampleAdapter;

    private View view;
    /**
     * Handed to the adapter in initRecyclerView and only cleared and refilled in place after that,
     * never reassigned.
     */
    private List<BillDataBean> billDataList;

    /**
     * 1-based number of the last page requested; it goes up before a load-more request and back
     * down when that request fails or returns nothing.
     */
    private int page = 1;

    /**
     * Set once the first page has been requested, so loadData does not ask for it again.
     */
    private boolean isLoad = false;

    /**
     * True while a load-more request is outstanding; the scroll listener sends no further request
     * until a getBillMore callback clears it.
     */
    private boolean isLoadingMore = false;

    /**
     * Set when a load-more page comes back empty; only onRefresh clears it.
     */
    private boolean noMoreData = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initRecyclerView below uses the @BindView fields, so they have to be bound by the time
        // this call returns.
        view = super.onCreateView(inflater, container, savedInstanceState);
        // Lets setSelect receive Select events; onDestroy undoes this.
        RxBus.Companion.get().register(this);
        // Injection has to come before initRecyclerView, which calls billOrderPresenter at once.
        getComponent();
        initRecyclerView();
        return view;
    }


    /**
     * Builds the Dagger component from the application component and a FragmentModule bound to
     * this fragment, then injects billOrderPresenter.
     */
    public void getComponent() {
        DaggerFragmentComponent.builder().appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    /**
     * Returns the field itself, so callers see later page loads and refreshes in the same list.
     */
    public List<BillDataBean> getbillDataList() {
        return billDataList;
    }

    /**
     * With isSelect true the selection is cleared; with false every loaded bill is selected. If
     * the adapter does not exist yet, nothing changes and no event is posted.
     */
    @Subscribe
    public void setSelect(Select select) {
        if (select.isSelect) {
            if (stickyExampleAdapter != null) {
                stickyExampleAdapter.list.clear();
                // idList is static, so clearing it affects every StickyExampleAdapter instance.
                StickyExampleAdapter.idList.clear();
                stickyExampleAdapter.notifyDataSetChanged();
                // Reports zero items and zero sums to ItemPosition listeners.
                RxBus.Companion.get().post(new ItemPosition(0, 0, 0));
                return;
            }
        } else {
            if (stickyExampleAdapter != null) {
                double total = 0;
                stickyExampleAdapter.list.clear();
                StickyExampleAdapter.idList.clear();
                int i = 0;
                // The selection is recorded as positions 0 to size-1.
                for (; i < billDataList.size(); i++) {
                    stickyExampleAdapter.list.add(i);
                }

                // Sums the amounts and collects every id in list order.
                for (int j = 0; j < billDataList.size(); j++) {
                    total += billDataList.get(j).getAmount();
                    StickyExampleAdapter.idList.add(billDataList.get(j).getId());
                }

                // Posts the count, total × 0.08 and total. For example, bills of 100 and 150 give
                // ItemPosition(2, 20.0, 250.0).
                RxBus.Companion.get().post(new ItemPosition(billDataList.size(), total * 0.08, total));
                stickyExampleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        RxBus.Companion.get().unRegister(this);
    }

    /**
     * Wires refresh, the adapter and scroll handling, then requests page 1 and marks it as
     * requested so loadData skips a second request.
     */
    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(this);
        billDataList = new ArrayList<>();

        rvStickyExample.setLayoutManager(new LinearLayoutManager(getActivity()));
        stickyExampleAdapter = new StickyExampleAdapter(getActivity(), billDataList);

        rvStickyExample.setAdapter(stickyExampleAdapter);
        rvStickyExample.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Finds the item 5 px below the top, at the header's horizontal centre; its
                // content description becomes the header text, and an item without one leaves the
                // text as it was.
                View stickyInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, 5);

                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                // Checks the item just below the header's bottom edge to decide how far to push
                // the header up.
                View transInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1
                );

                if (transInfoView != null && transInfoView.getTag() != null) {
                    // The tag must hold an Integer for this cast.
                    int transViewStatus = (int) transInfoView.getTag();
                    // Negative while that item's top is still inside the header. With a 40 px
                    // header and the item's top at 30, this gives -10, which shifts the header up
                    // 10 px as the next section arrives.
                    int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();

                    // item tag 2: the item carries its own sticky header, 3: it does not
                    if (transViewStatus == 2) {
                        // Once the item's top is at or above the list's top, the header goes back
                        // to 0.
                        if (transInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == 3) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }

                // The lowest laid-out child, or null when no items are attached, for example
                // before the first page arrives.
                View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                if (lastChildView == null) {
                    return;
                }
                int lastChildBottom = lastChildView.getBottom();
                // Bottom edge of the content area, inside the bottom padding.
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);

                // load the next page once the last item is fully shown
                if (!isLoadingMore && !noMoreData && lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                    // The page number goes up before the request, and the getBillMore callbacks
                    // roll it back when nothing usable arrives. For example, with page 1 loaded
                    // and 19 items scrolled to position 18, this asks for page 2.
                    isLoadingMore = true;
                    page++;
                    billOrderPresenter.getBillMore(page, 19);
                }

            }
        });

        // Made as soon as the view is set up, whether or not the fragment is visible.
        billOrderPresenter.getBill(page, 19);
        isLoad = true;
    }

    @Override
    protected void loadData() {
        // Fetches only when the base class reports the view prepared and visible and no first
        // request has been made; once initRecyclerView has set isLoad, this does nothing.
        if (isPrepared && isVisble && !isLoad) {
            billOrderPresenter.getBill(page, 19);
            isLoad = true;
        }
    }

    @Override
    protected int getLayoutId() {
        // The same layout that BillTrainFragment uses.
        return R.layout.fragment_bill;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * This and the other empty callbacks below are part of the interface but have no effect on
     * this screen.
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

    /**
     * Answers a first-page request, whether the initial load or a refresh: it sets page back to 1,
     * stops the spinner and swaps in the new list contents.
     */
    @Override
    public void getBillSucceed(List<BillDataBean> billBeen) {
        page = 1;
        // The null check covers a callback that arrives after unbinding has cleared the view
        // fields.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        billDataList.clear();
        billDataList.addAll(billBeen);

        // Signals a full data-set change, because every row may differ.
        stickyExampleAdapter.notifyDataSetChanged();
    }

    /**
     * Stops the spinner and shows the message; the list and page stay as they were.
     */
    @Override
    public void getBillField(String message) {

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        SnackbarUtil.show(view_main, message);
    }

    /**
     * Appends a further page. An empty page marks the end: noMoreData stops further scroll
     * requests, and page drops back to the last page that had data, for example from 3 to 2.
     */
    @Override
    public void getBillMoreSucceed(List<BillDataBean> billBeen) {
        isLoadingMore = false;
        if (billBeen.isEmpty()) {
            noMoreData = true;
            page--;
        }
        billDataList.addAll(billBeen);

        stickyExampleAdapter.notifyDataSetChanged();
    }

    /**
     * Releases the load-more lock and rolls page back, so the next scroll to the end asks for the
     * same page number again.
     */
    @Override
    public void getBillMoreField(String message) {
        isLoadingMore = false;
        page--;
        SnackbarUtil.show(view_main, message);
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

    /**
     * Clearing noMoreData lets load-more run again after the end had been reached; the spinner is
     * shown here, and both getBill callbacks hide it.
     */
    @Override
    public void onRefresh() {
        // getBillSucceed resets paging to page 1 and replaces the list once the refresh succeeds.
        noMoreData = false;
        billOrderPresenter.getBill(1, 19);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }
}
