/*
 * Searches TrainItem results for the city passed in the intent, shows them as a paged list, and
 * keeps a saved history of search terms as tappable tags. A search from the box or from a history
 * tag resets page to 1, asks the presenter for that page, then advances page. Reaching the list's
 * end asks for the next page with the stored keyword. The presenter answers through the two
 * success callbacks, or through the two failure callbacks, which step page back. History lives in
 * stringList, is saved through ListDataSave under the "search" key and is redrawn into the
 * FlowLayout.
 */
package haha.client.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Strings;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.City;
import haha.client.bean.LoginOkBean;
import haha.client.bean.TrainItem;
import haha.client.model.account.AccountManager;
import haha.client.ui.home.adapter.SearchTrainAdapter;
import haha.client.ui.login.LoginActivity;
import haha.client.ui.train.WebActivity;
import haha.client.util.ListDataSave;
import haha.client.util.ToastUtil;
import haha.client.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainSearchActivity extends RootActivity<PositionActivityPresent> implements PositionActivityContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.search_content)
    AppCompatEditText searchContent;
    @BindView(R.id.search)
    AppCompatTextView search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.clean)
    AppCompatTextView clean;
    @BindView(R.id.FlowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ListDataSave listDataSave; //保存搜索记录
    private List<TrainItem> trainItems;
    private List<String> stringList;

    private String city; // 城市
    /**
     * Holds the last submitted term, not the box text; onLoadMoreRequested reuses it for later
     * pages.
     */
    private String keyword = ""; // 当前搜索词
    private final int PAGE_SIZE = 20; // 每页行数
    /**
     * Number of the next page to request: each request increments it right after calling the
     * presenter, and each failure callback decrements it.
     */
    private int page = 1; // 当前页数
    private final String SEARCH = "search";
    private SearchTrainAdapter searchTrainAdapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_train_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        stringList = new ArrayList<>();
        city = getIntent().getStringExtra("city");
        // stringList must already exist here, because getData adds the saved terms to it and draws
        // their tags.
        getData();
        trainItems = new ArrayList<>();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 左箭头
        getSupportActionBar().setDisplayShowHomeEnabled(true); // 左箭头
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(view -> finish());
        initRecycler();
        search.setOnClickListener(v -> {
            // Blank or whitespace-only input is ignored, so no request is made and the history is
            // left unchanged.
            if (!Strings.isNullOrEmpty(searchContent.getText().toString().trim())) {
                page = 1;
                keyword = searchContent.getText().toString().trim();
                mPresenter.getSearchTrain(keyword, city, page, PAGE_SIZE);
                // Example: a search sets page to 1, requests page 1, then sets page to 2, so the
                // first load-more asks for page 2.
                page++;
                listDataSave.cleanData();
                // The term is appended on every search, so a repeated term is stored again and
                // shows as another tag.
                stringList.add(searchContent.getText().toString().trim());
                listDataSave.setDataList(SEARCH, stringList);
                flowLayout.clearAnimation();
                // The tag row is rebuilt from the whole list rather than adding a single tag,
                // which keeps it in step with stringList.
                flowLayout.removeAllViews();
                for (String s : stringList) {
                    addHistory(s);
                }
            }
        });

        clean.setOnClickListener(view -> {
            listDataSave.cleanData();
            stringList.clear();
            flowLayout.clearAnimation();
            flowLayout.removeAllViews();
            // The list was just cleared, so this loop adds nothing and the row stays empty.
            for (String s : stringList) {
                addHistory(s);
            }
        });
    }

    /**
     * Builds one history tag; tapping it reruns the search for that term but adds nothing to the
     * history.
     */
    private void addHistory(String s) {
        TextView tv;
        // Inflated with attachToRoot false, so the tag is added explicitly below and gets the
        // FlowLayout's layout params.
        tv = (TextView) getLayoutInflater().inflate(R.layout.search_label_tv, flowLayout, false);
        tv.setText(s);
        tv.setOnClickListener(view -> {
            searchContent.setText(s);
            page = 1;
            keyword = s;
            mPresenter.getSearchTrain(s, city, page, PAGE_SIZE);
            page++;
            // The saved history is wiped and rewritten from stringList, so storage keeps
            // mirroring the in-memory list and the tags.
            listDataSave.cleanData();
            listDataSave.setDataList(SEARCH, stringList);
        });
        flowLayout.addView(tv);
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the same trainItems list, so the success callbacks change that list
        // and then notify the adapter.
        searchTrainAdapter = new SearchTrainAdapter(trainItems);
        // Registers this activity as the adapter's load-more listener, which leads to
        // onLoadMoreRequested.
        searchTrainAdapter.setOnLoadMoreListener(this, recyclerView);
        searchTrainAdapter.openLoadAnimation(3);
        recyclerView.setAdapter(searchTrainAdapter);
        // The account is read at each tap; a guest is sent to log in.
        searchTrainAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    if (!AccountManager.getInstance(this).isLogin()) {
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }
                    // The current user is cast to LoginOkBean so its token can be passed to
                    // WebActivity.
                    LoginOkBean mLoginOkBean = (LoginOkBean) AccountManager.getInstance(this).getCurrentUser();
                    Intent intent = new Intent(this, WebActivity.class);
                    // position indexes trainItems directly, since that list backs the adapter.
                    intent.putExtra("id", trainItems.get(position).getId());
                    intent.putExtra("token", mLoginOkBean.getToken());
                    intent.putExtra("address", trainItems.get(position).getAddress());
                    intent.putExtra("name", trainItems.get(position).getTitle());
                    startActivity(intent);

                }
        );
    }

    @Override
    public void getCities(List<City> mCities) {

    }

    @Override
    public void getHotCities(List<City> mCities) {

    }

    @Override
    public void getSearchTrainSucceed(List<TrainItem> train) {
        // A first page replaces the old results. Fewer than PAGE_SIZE items, say 7 of 20, means
        // there is no further page, so load-more is ended.
        if (train != null && train.size() > 0) {
            trainItems.clear();
            trainItems.addAll(train);
            searchTrainAdapter.notifyDataSetChanged();
            if (train.size() < PAGE_SIZE) {
                searchTrainAdapter.loadMoreEnd();
            }
        } else {
            // A null or empty result clears the old list, stops load-more and shows a toast.
            trainItems.clear();
            searchTrainAdapter.notifyDataSetChanged();
            searchTrainAdapter.loadMoreEnd();
            ToastUtil.shortLong("无结果");
        }

    }

    @Override
    public void getMoreSearchTrainSucceed(List<TrainItem> train) {
        if (train != null && train.size() > 0) {
            // The pending load is completed first, then ended if this page was short, so the
            // adapter stops asking.
            searchTrainAdapter.loadMoreComplete();
            if (train.size() < PAGE_SIZE) {
                searchTrainAdapter.loadMoreEnd();
            }
            trainItems.addAll(train);
            searchTrainAdapter.notifyDataSetChanged();
        } else {
            searchTrainAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getField() {
        // Undoes the increment made after the request; after a first search, page goes from 2 back
        // to 1.
        page--;
        ToastUtil.shortShow("数据获取失败");
    }

    @Override
    public void getMoreField() {
        page--;
        // Undoes the increment and marks the load as failed in the adapter, so the same page
        // number is requested on the next try.
        searchTrainAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the term of the last search, so editing the box without searching does not change
        // which query the next page comes from.
        mPresenter.getMoreSearchTrain(keyword, city, page, PAGE_SIZE);
        page++;
    }

    /*获取搜索记录*/
    public void getData() {
        // Saved terms are read under the same key that the search and tag handlers write to.
        listDataSave = new ListDataSave(this, SEARCH);
        stringList.addAll(listDataSave.getDataList(SEARCH));
        for (String s : stringList) {
            addHistory(s);
        }
    }

}
