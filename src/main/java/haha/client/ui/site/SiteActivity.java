/*
 * Shows a paged list of venues with three filter bars (city and area, category, sort) and a
 * toolbar search with a saved query history. Each filter change sets one of the request fields,
 * resets page to 1 and calls setPresent, which asks the presenter for data. The presenter answers
 * through getCites, getArea, getHomeItem and getSearch, which refill the shared lists behind the
 * adapters. The search callbacks switch which view groups are visible: the swipe list, mLine1, the
 * search results list and mLine2. The history is kept in the EnvironDataList SharedPreferences
 * file under a count key and numbered item keys.
 */
package haha.client.ui.site;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.common.base.Strings;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.Area;
import haha.client.bean.City;
import haha.client.bean.HomeItem;
import haha.client.bean.SiteHsitory;
import haha.client.bean.Type;
import haha.client.ui.me.CollectDetailActivity;
import haha.client.util.LogUtil;
import haha.client.util.RxUtil;
import haha.client.util.SystemUtil;
import haha.client.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the presenter's view and the click listener for the filter bars and the
 * clear-history text, which setOnclick routes to onClick.
 */
public class SiteActivity extends RootActivity<SiteActivityPrensent> implements SiteActivityContract.View, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.text_clear)
    TextView mTextClear;
    @BindView(R.id.recycler_history)
    RecyclerView mRecyclerHistory;
    @BindView(R.id.recycler_search)
    RecyclerView mRecyclerSearch;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.lin_type)
    LinearLayout mLinType;
    @BindView(R.id.lin_sort)
    LinearLayout mLinSort;
    @BindView(R.id.lin_position)
    LinearLayout mLinPosition;
    @BindView(R.id.text_position)
    TextView mTextPosition;
    @BindView(R.id.text_sort)
    TextView mTextSort;
    @BindView(R.id.text_type)
    TextView mTextType;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.line1)
    LinearLayout mLine1;
    @BindView(R.id.line2)
    LinearLayout mLine2;
    @BindView(R.id.no_view)
    View mView;
    @BindView(R.id.image1)
    ImageView mImageView1;
    @BindView(R.id.image2)
    ImageView mImageView2;
    @BindView(R.id.image3)
    ImageView mImageView3;

    @BindView(R.id.frame)
    View frame;
    @BindView(R.id.rel)
    View rel;
    /**
     * Each adapter is built on one of these list objects, so the code changes them in place with
     * clear and addAll and then calls notifyDataSetChanged, instead of assigning new lists.
     */
    private List<City> mCities = new ArrayList<>();
    private List<Area> mAreas = new ArrayList<>();
    private List<Type> mTypes = new ArrayList<>();
    //场馆
    private List<HomeItem> mHomeItems = new ArrayList<>();
    /**
     * Holds the search history in memory; it is loaded in setRecyclerView, appended on a new
     * submit and emptied by text_clear.
     */
    private List<SiteHsitory> mSiteHsitories = new ArrayList<>();
    /**
     * Results of the keyword search, replaced as a whole by getSearch and kept apart from the
     * paged mHomeItems list.
     */
    private List<HomeItem> mSearchs = new ArrayList<>();


    private CiteAdapter mCiteAdapter;
    private AreaAdapter mAreaAdapter;
    private TypeAdapter mTypeAdapter;
    private HistoryAdapter mHistoryAdapter;
    private SearchAdapter mSearchAdapter;
    private RecyclerViewAdapter mRecyclerViewAdapter;


    /**
     * One-based page number; refresh and every filter change set it back to 1, and getHomeItem
     * replaces the list only when it is 1, appending otherwise.
     */
    private int page = 1;

    //分类
    private String type = "羽毛球";
    /**
     * Filter values sent as strings to getHomeItem; the empty defaults are overwritten in
     * getBundle from the launching intent.
     */
    private String open = "";
    private String close = "";
    private String data = "";
    private String cate_id = "";
    private String latitude = "";
    private String longitude = "";
    private String keyword = "";

    //城市 区域id
    private String city_id = "";
    private String area_id = "";
    //容纳人数
    private String capacity = "";
    //是否在室外
    private String outside = "";
    //排序 distance  price  comment_count|desc  ""
    private String sort = "";

    /**
     * Text typed into or picked for the search box; only the search request uses it, while keyword
     * from the intent goes only to the filtered list request.
     */
    private String keyword2 = "";
    //城市
    private CustomPopWindow mCityPopupWindow;
    //区域
    private CustomPopWindow mAreaPopupWindow;
    //分类
    private CustomPopWindow mTypePopWindow;
    //排序
    private CustomPopWindow mSortPopWindow;

    @Override
    protected int getLayout() {
        return R.layout.activity_site;
    }

    @Override
    protected void initEventAndData() {
        mToolbar.setTitle("场馆");
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(v->finish());

        mToolbar.setTitleTextColor(getResources().getColor(R.color.text_color));

        // The order of these calls matters: getBundle sets the type label, inflateMenu must run
        // before initSearchView looks up menu_search in the toolbar menu, and setRecyclerView must
        // create mRecyclerViewAdapter before setSwipeRefreshLayout attaches load-more to it.
        getBundle();
        inflateMenu();
        initSearchView();
        setOnclick();
        setRecyclerView();

        setSwipeRefreshLayout();

        setPopCity();
        setPopType();

        setPopSrot();

        // The first list load uses the intent's filters at page 1; getCites then fills the city
        // popup through the getCites callback.
        setPresent(false);
        mPresenter.getCites();
    }

    /**
     * Rebuilds the history from preferences: EnvironNums gives the count n and entries sit under
     * item_0 through item_(n-1), so a count of 2 reads item_0 and item_1; an absent entry gives a
     * null name. It then creates the three list adapters over the shared lists.
     */
    private void setRecyclerView() {
        SharedPreferences preferDataList = getSharedPreferences(
                "EnvironDataList", Activity.MODE_PRIVATE);
        int environNums = preferDataList.getInt("EnvironNums", 0);
        for (int i = 0; i < environNums; i++) {
            String environItem = preferDataList.getString("item_" + i, null);
            SiteHsitory mSiteHsitory = new SiteHsitory();
            mSiteHsitory.setName(environItem);
            mSiteHsitories.add(mSiteHsitory);
        }

        mRecyclerViewAdapter = new RecyclerViewAdapter(R.layout.item_site_activity, mHomeItems);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mRecyclerViewAdapter);
        // Child clicks come from the card registered in convert; the position indexes mHomeItems
        // because the adapter holds that same list.
        mRecyclerViewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent   intent =new Intent(SiteActivity.this, CollectDetailActivity.class);
            intent.putExtra("id",mHomeItems.get(position).getId());
            startActivity(intent);
        });

        mHistoryAdapter = new HistoryAdapter(R.layout.item_site_history, mSiteHsitories);
        mRecyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Picking a history entry reruns the search with its text and shows the search results
            // list, hiding the swipe list, mLine1 and mLine2.
            keyword2 = mSiteHsitories.get(position).getName();

            setPresent(true);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mLine1.setVisibility(View.GONE);
            mRecyclerSearch.setVisibility(View.VISIBLE);
            mLine2.setVisibility(View.GONE);
        });

        mSearchAdapter = new SearchAdapter(R.layout.item_site_search, mSearchs);
        mRecyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerSearch.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent   intent =new Intent(SiteActivity.this, CollectDetailActivity.class);
                intent.putExtra("id",mSearchs.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Pull to refresh restarts at page 1; load-more raises page first, so the callback for page 2
     * or higher appends to the list.
     */
    private void setSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            setPresent(false);
        });
        mRecyclerViewAdapter.setOnLoadMoreListener(() -> {
            page++;
            setPresent(false);
        }, mRecycler);
    }

    /**
     * Chooses between two presenter calls: the search sends only the coordinates and keyword2,
     * while the list request sends every filter, the current page and a page size of 10.
     */
    private void setPresent(boolean isSearch) {
        if (isSearch) {
            LogUtil.i("longitude" + longitude + " latitude" + latitude + "  keyword" + keyword);

            mPresenter.getSearch(longitude, latitude, keyword2);
        } else {
            LogUtil.i("longitude" + longitude + " latitude" + latitude + " cate_id" + cate_id + "  keyword" + keyword +
                    "  data" + data + " open" + open + "  close" + close + "  city_id" + city_id + "area_id" + area_id +
                    "  capacity" + capacity + "  outside" + outside + " sort" + sort + " page" + page + " 100" + "100" + isSearch);

            mPresenter.getHomeItem(longitude, latitude, cate_id, keyword, data, open, close, city_id, area_id, capacity,
                    outside, sort, page, 10, isSearch);
        }

    }

    /**
     * Copies the filters from the intent; getStringExtra returns null for a key that is absent, so
     * a missing extra replaces the empty default with null.
     */
    private void getBundle() {
        type = getIntent().getStringExtra("type");
        open = getIntent().getStringExtra("open");
        close = getIntent().getStringExtra("close");
        data = getIntent().getStringExtra("data");
        cate_id = getIntent().getStringExtra("cate_id");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        keyword = getIntent().getStringExtra("keyword");

        //城市 区域id
        city_id = getIntent().getStringExtra("city_id");
        area_id = getIntent().getStringExtra("area_id");
        //容纳人数
        capacity = getIntent().getStringExtra("capacity");
        //是否在室外
        outside = getIntent().getStringExtra("outside");
        //排序 distance  price  comment_count|desc  ""
        sort = getIntent().getStringExtra("sort");

        mTextType.setText(type);
        // city_id is taken from ToolUtil's stored position, not from the city_id extra, and the
        // same value is shown as the position label.
        city_id= ToolUtil.getInstance().getPositon();
        mTextPosition.setText(ToolUtil.getInstance().getPositon());
    }

    private void setOnclick() {
        mLinType.setOnClickListener(this);
        mLinSort.setOnClickListener(this);
        mLinPosition.setOnClickListener(this);
        mTextClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // text_clear empties the whole EnvironDataList file, count and items, as well as the
        // in-memory history. The other three cases open a popup, highlight the matching bar (1
        // position, 2 type, 3 sort) and show mView, which the popup's dismiss listener hides
        // again.
        switch (v.getId()) {
            case R.id.text_clear:
                SharedPreferences preferDataList = getSharedPreferences(
                        "EnvironDataList", Activity.MODE_PRIVATE);
                preferDataList.edit().clear().commit();
                mSiteHsitories.clear();
                mHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.lin_position:
                mCityPopupWindow.showAsDropDown(mLinPosition, 0, 10);
                setTextColor(1);
                mView.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_type:
                mTypePopWindow.showAsDropDown(mLinSort, 0, 10);

                setTextColor(2);
                mView.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_sort:
                mSortPopWindow.showAsDropDown(mLinSort, 0, 10);

                setTextColor(3);
                mView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the sort popup; each of the four options resets page, sets the sort key (distance,
     * price, comment_count|desc, or empty), reloads the list and dismisses the popup.
     */
    private void setPopSrot() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_site_sort_pop, null);
        TextView textViewClose = view.findViewById(R.id.text_close);
        TextView textViewPrice = view.findViewById(R.id.text_price);
        TextView textViewPeople = view.findViewById(R.id.text_people);
        TextView textViewZineng = view.findViewById(R.id.text_zineng);


        mSortPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDissmissListener(new android.widget.PopupWindow.OnDismissListener() {
                    // Runs on every dismissal, whichever option was tapped: it returns the sort
                    // label and arrow to their unselected look and hides mView.
                    @Override
                    public void onDismiss() {
                        mTextSort.setTextColor(getResources().getColor(R.color.default_back));
                        mImageView3.setBackgroundResource(R.mipmap.ic_xialai);
                        mView.setVisibility(View.GONE);
                    }
                })
                .create();
        textViewClose.setOnClickListener(v -> {
            mTextSort.setText("离我最近");
            mTextSort.setTextColor(getResources().getColor(R.color.default_back));
            mImageView3.setBackgroundResource(R.mipmap.ic_xialai);

            page = 1;
            sort = "distance";
            setPresent(false);
            setTextColor(3);
            mSortPopWindow.dissmiss();
        });
        textViewPrice.setOnClickListener(v -> {

            mTextSort.setText("价格最低");
            mTextSort.setTextColor(getResources().getColor(R.color.default_back));
            mImageView3.setBackgroundResource(R.mipmap.ic_xialai);

            page = 1;
            sort = "price";
            setPresent(false);
            setTextColor(3);
            mSortPopWindow.dissmiss();
        });
        textViewPeople.setOnClickListener(v -> {
            mTextSort.setText("人气最高");
            mTextSort.setTextColor(getResources().getColor(R.color.default_back));
            mImageView3.setBackgroundResource(R.mipmap.ic_xialai);

            page = 1;
            sort = "comment_count|desc";
            setPresent(false);
            setTextColor(3);
            mSortPopWindow.dissmiss();
        });
        // This option sets sort to empty, so the request carries no ordering key; it skips the
        // colour reset the other three do before reloading.
        textViewZineng.setOnClickListener(v -> {
            mTextSort.setText("智能排序");
            page = 1;
            sort = "";
            setPresent(false);
            setTextColor(3);
            mSortPopWindow.dissmiss();
        });
    }

    /**
     * Resets all three labels and arrows, then highlights one: 1 is position, 2 is type, 3 is
     * sort; any other value leaves all three unhighlighted.
     */
    private void setTextColor(int positon) {
        mTextPosition.setTextColor(getResources().getColor(R.color.default_back));
        mTextSort.setTextColor(getResources().getColor(R.color.default_back));
        mTextType.setTextColor(getResources().getColor(R.color.default_back));


        mImageView1.setBackgroundResource(R.mipmap.ic_xialai);
        mImageView2.setBackgroundResource(R.mipmap.ic_xialai);
        mImageView3.setBackgroundResource(R.mipmap.ic_xialai);
        switch (positon) {
            case 1:
                mTextPosition.setTextColor(getResources().getColor(R.color.default_yellow));
                mImageView1.setBackgroundResource(R.mipmap.ic_xiala2);

                break;
            case 2:
                mTextType.setTextColor(getResources().getColor(R.color.default_yellow));
                mImageView2.setBackgroundResource(R.mipmap.ic_xiala2);
                break;
            case 3:
                mTextSort.setTextColor(getResources().getColor(R.color.default_yellow));
                mImageView3.setBackgroundResource(R.mipmap.ic_xiala2);
                break;
            default:
                break;
        }
    }


    /**
     * The type popup list comes from a fixed array of eleven names, which are added to mTypes
     * after the adapter is built; this works because the adapter holds the same list.
     */
    private void setPopType() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_site_area_pop, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTypeAdapter = new TypeAdapter(R.layout.item_site_area_pop, mTypes);
        recyclerView.setAdapter(mTypeAdapter);

        mTypePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(this, 350))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setBgDarkAlpha(0.5f)
                //监听PopupWindow的状态
                .setOnDissmissListener(new android.widget.PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mTextType.setTextColor(getResources().getColor(R.color.default_back));
                        mImageView2.setBackgroundResource(R.mipmap.ic_xialai);

                        mView.setVisibility(View.GONE);
                    }
                })
                .create();
        String[] types = {"羽毛球", "足球", "篮球", "网球", "游泳", "乒乓球", "台球", "保龄球", "舞蹈", "棒球", "橄榄球"};

        for (int i = 0; i < types.length; i++) {
            Type type = new Type();
            type.setName(types[i]);
            mTypes.add(type);
        }


        // Single selection: every flag is cleared before the tapped item is marked. cate_id is the
        // one-based position, so tapping the third entry sends "3". The name only changes the
        // label.
        mTypeAdapter.setOnItemClickListener((adapter, view1, positon) -> {
            for (int j = 0; j < mTypes.size(); j++) {
                mTypes.get(j).setClick(false);
            }
            mTypes.get(positon).setClick(true);
            adapter.notifyDataSetChanged();
            //设置文字和关键词
            mTextType.setText(mTypes.get(positon).getName());

            page = 1;
            cate_id = (positon + 1) + "";
            setPresent(false);

            mTypePopWindow.dissmiss();
        });

    }

    /**
     * Builds an area-only popup whose width is two thirds of the screen with integer division
     * first, so 1000 px gives 1000/3*2 = 666. It reassigns mAreaAdapter, so getArea notifies
     * whichever AreaAdapter was built last.
     */
    private void setPopArea() {

        View view = LayoutInflater.from(this).inflate(R.layout.view_site_area_pop, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAreaAdapter = new AreaAdapter(R.layout.item_site_area_pop, mAreas);
        recyclerView.setAdapter(mAreaAdapter);

        mAreaPopupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size((getWindowManager().getDefaultDisplay().getWidth()) / 3 * 2, SystemUtil.dp2px(this, 350))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setBgDarkAlpha(125f)
                .create();


        // Marks the tapped area, reloads page 1 and closes both the area popup and the city popup.
        mAreaAdapter.setOnItemClickListener((adapter, view1, positon) -> {
            for (int j = 0; j < mAreas.size(); j++) {
                mAreas.get(j).setClick(false);
            }
            mAreas.get(positon).setClick(true);
            adapter.notifyDataSetChanged();

            page = 1;

            setPresent(false);

            mAreaPopupWindow.dissmiss();
            mCityPopupWindow.dissmiss();
        });


    }


    /**
     * Builds the city popup with cities in recycler1 and areas in recycler2; choosing a city calls
     * the presenter, whose getArea callback fills mAreas for the second list.
     */
    private void setPopCity() {

        View view = LayoutInflater.from(this).inflate(R.layout.view_site_city_pop, null);
        RecyclerView recyclerView1 = (RecyclerView) view.findViewById(R.id.recycler1);
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recycler2);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mCiteAdapter = new CiteAdapter(R.layout.item_site_city_pop, mCities);
        recyclerView1.setAdapter(mCiteAdapter);

        // Same single-selection pattern as the type list: clear every flag, then mark the tapped
        // city.
        mCiteAdapter.setOnItemClickListener((adapter, view1, positon) -> {
            for (int j = 0; j < mCities.size(); j++) {
                mCities.get(j).setClick(false);
            }
            mCities.get(positon).setClick(true);
            adapter.notifyDataSetChanged();

            mTextPosition.setText(mCities.get(positon).getName());
            page = 1;
            // Choosing a city sets city_id and clears area_id, since an area belongs to one city.
            city_id = mCities.get(positon).getId() + "";
            area_id = "";
            setPresent(false);
            mPresenter.getArea(mCities.get(positon).getId());
        });


        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mAreaAdapter = new AreaAdapter(R.layout.item_site_area_pop, mAreas);
        recyclerView2.setAdapter(mAreaAdapter);


        // Picking an area sets area_id, keeps city_id, reloads page 1 and closes the popup.
        // Picking a city leaves the popup open so an area can be chosen next.
        mAreaAdapter.setOnItemClickListener((adapter, view1, positon) -> {
            for (int j = 0; j < mAreas.size(); j++) {
                mAreas.get(j).setClick(false);
            }
            mAreas.get(positon).setClick(true);
            adapter.notifyDataSetChanged();

            page = 1;
            area_id = mAreas.get(positon).getId() + "";
            setPresent(false);
            mCityPopupWindow.dissmiss();
        });


        // Full screen width and 350 dp tall, converted to pixels by SystemUtil; this must be built
        // before any tap reaches the dismiss calls above.
        mCityPopupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size((getWindowManager().getDefaultDisplay().getWidth()), SystemUtil.dp2px(this, 350))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setBgDarkAlpha(125f)
                .setOnDissmissListener(() -> {

                    mTextPosition.setTextColor(getResources().getColor(R.color.default_back));
                    mImageView1.setBackgroundResource(R.mipmap.ic_xialai);
                    mView.setVisibility(View.GONE);


                })
                .create();

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Replaces the city list in place so the adapter built on mCities sees the new rows.
     */
    @Override
    public void getCites(List<City> cities) {
        mCities.clear();
        mCities.addAll(cities);
        mCiteAdapter.notifyDataSetChanged();

    }

    /**
     * Refills mAreas in place and notifies mAreaAdapter, the area list that setPopCity builds.
     */
    @Override
    public void getArea(List<Area> areas) {
        mAreas.clear();
        mAreas.addAll(areas);
        mAreaAdapter.notifyDataSetChanged();

    }

    /**
     * Page 1 replaces the list and later pages append. An empty page ends load-more, and any other
     * page lets it fire again. frame or rel is chosen from the total count, so an empty page 3
     * after 20 loaded items still shows frame.
     */
    @Override
    public void getHomeItem(List<HomeItem> list) {
        if (page == 1) {
            mHomeItems.clear();
        }
        mHomeItems.addAll(list);
        mRecyclerViewAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            mRecyclerViewAdapter.loadMoreEnd();
        } else {
            mRecyclerViewAdapter.loadMoreComplete();
        }

        mSwipeRefreshLayout.setRefreshing(false);

        if (mHomeItems.size() == 0) {
            frame.setVisibility(View.GONE);
            rel.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.VISIBLE);
            rel.setVisibility(View.GONE);
        }
    }


    /**
     * Relies on inflateMenu having run, since the SearchView is the action view of the menu_search
     * item.
     */
    private void initSearchView() {
        SearchView searchView = (SearchView) mToolbar.getMenu().findItem(R.id.menu_search).getActionView();
        searchView.setQueryHint("搜索…");
        SearchView.SearchAutoComplete textView =
                searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(getResources().getColor(R.color.text_color));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.GONE);
                mRecyclerSearch.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.GONE);
                frame.setVisibility(View.GONE);
                rel.setVisibility(View.VISIBLE);
                keyword2 = s;
                if (!Strings.isNullOrEmpty(s)) {
                    // j counts history entries that differ from the query, so it equals the size
                    // only when no entry matches: with history [a, b], submitting a gives j = 1,
                    // not 2, and nothing is added.
                    int j = 0;
                    for (int i = 0; i < mSiteHsitories.size(); i++) {
                        if (!s.equals(mSiteHsitories.get(i).getName())) {
                            j++;
                        }
                    }

                    if (j == mSiteHsitories.size()) {
                        SiteHsitory mSiteHsitory = new SiteHsitory();
                        mSiteHsitory.setName(s);
                        mSiteHsitories.add(mSiteHsitory);
                        mHistoryAdapter.notifyDataSetChanged();

                        // Writes the count and every entry from item_0 upward, so the stored order
                        // matches the list and the keys match what setRecyclerView reads back;
                        // commit writes synchronously.
                        SharedPreferences preferDataList =
                                getSharedPreferences("EnvironDataList", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferDataList.edit();
                        editor.putInt("EnvironNums", mSiteHsitories.size());
                        for (int i = 0; i < mSiteHsitories.size(); i++) {
                            editor.putString("item_" + i, mSiteHsitories.get(i).getName());
                        }
                        editor.commit();

                    }

                }
                setPresent(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                LogUtil.d("onQueryTextChange=" + s);

                if (Strings.isNullOrEmpty(s)) {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mLine1.setVisibility(View.GONE);
                    mRecyclerSearch.setVisibility(View.GONE);
                    mLine2.setVisibility(View.VISIBLE);
                    rel.setVisibility(View.GONE);
                } else {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    mLine1.setVisibility(View.GONE);
                    mRecyclerSearch.setVisibility(View.VISIBLE);
                    mLine2.setVisibility(View.GONE);
                    keyword2 = s;
                    page = 1;

                    setPresent(true);

                }

                return false;
            }
        });

        // Gaining focus gives the same view state as an empty query, showing mLine2 and hiding the
        // lists.
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                mLine1.setVisibility(View.GONE);
                mRecyclerSearch.setVisibility(View.GONE);
                mLine2.setVisibility(View.VISIBLE);
                rel.setVisibility(View.GONE);
            }
        });

        // Closing the search brings back the swipe list and mLine1 and picks frame or rel from
        // mHomeItems, as getHomeItem does; returning false keeps the default close behaviour.
        searchView.setOnCloseListener(() -> {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mLine1.setVisibility(View.VISIBLE);
            mRecyclerSearch.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
            if (mHomeItems.size() == 0) {
                frame.setVisibility(View.GONE);
                rel.setVisibility(View.VISIBLE);
            } else {
                frame.setVisibility(View.VISIBLE);
                rel.setVisibility(View.GONE);
            }
            return false;
        });

    }


    private void inflateMenu() {
        mToolbar.inflateMenu(R.menu.menu_acitivity_site);
    }

    /**
     * Replaces the search results in place; a new query never appends to the old results.
     */
    @Override
    public void getSearch(List<HomeItem> list) {
        mSearchs.clear();
        mSearchs.addAll(list);
        mSearchAdapter.notifyDataSetChanged();
    }


    /**
     * Marks the selected city with a different background colour, reading the flag set by the city
     * click handler.
     */
    private class CiteAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
        CiteAdapter(@LayoutRes int layoutResId, @Nullable List<City> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, City item) {
            if (item.isClick()) {
                helper.getView(R.id.text).setBackgroundColor(ContextCompat.getColor(SiteActivity.this, R.color.default_white));
            } else {
                helper.getView(R.id.text).setBackgroundColor(ContextCompat.getColor(SiteActivity.this, R.color.default_city));
            }
            helper.setText(R.id.text, item.getName());
        }
    }

    /**
     * The selected area gets the highlight colour and a visible image; all other rows show the
     * text colour with the image hidden.
     */
    private class AreaAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {
        AreaAdapter(@LayoutRes int layoutResId, @Nullable List<Area> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Area item) {
            helper.setText(R.id.text, item.getName());
            if (item.isClick()) {
                helper.setTextColor(R.id.text, getResources().getColor(R.color.default_yellow2));
                helper.getView(R.id.image).setVisibility(View.VISIBLE);
            } else {
                helper.setTextColor(R.id.text, getResources().getColor(R.color.text_color));
                helper.getView(R.id.image).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Draws the selected flag the same way AreaAdapter does; the rows come from the fixed names in
     * setPopType.
     */
    private class TypeAdapter extends BaseQuickAdapter<Type, BaseViewHolder> {
        TypeAdapter(@LayoutRes int layoutResId, @Nullable List<Type> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Type item) {
            if (item.isClick()) {
                helper.setTextColor(R.id.text, ContextCompat.getColor(SiteActivity.this, R.color.default_yellow2));
                helper.getView(R.id.image).setVisibility(View.VISIBLE);
            } else {
                helper.setTextColor(R.id.text, ContextCompat.getColor(SiteActivity.this, R.color.text_color));
                helper.getView(R.id.image).setVisibility(View.GONE);
            }
            helper.setText(R.id.text, item.getName());
        }
    }


    /**
     * Draws one venue row: image via Glide, name, address, distance with a km suffix, price and a
     * star rating.
     */
    private class RecyclerViewAdapter extends BaseQuickAdapter<HomeItem, BaseViewHolder> {
        RecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<HomeItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeItem item) {
            Glide.with(SiteActivity.this).load(item.getImage()).into((ImageView) helper.getView(R.id.image));
            helper.setText(R.id.text_titel, item.getName());
            helper.setText(R.id.text_position, item.getAddress());
            helper.setText(R.id.text_km,   item.getDistance() + "km");
            // Price is divided by 100, so 2550 becomes 25.5 before RxUtil.getDoubleDecimal formats
            // it. The next line sets the stars from the first character of the score's text, so a
            // score of 4.5 gives "4" and 4 stars.
            helper.setText(R.id.text_money,  ""+ RxUtil.getDoubleDecimal(item.getPrice()/100.0f));
            ((XLHRatingBar) helper.getView(R.id.ratingBar)).setCountSelected(Integer.valueOf((item.getScore()+"").substring(0, 1)));
            // Registering the card makes the activity's setOnItemChildClickListener fire for taps
            // on it.
            helper.addOnClickListener(R.id.card);
        }
    }

    /**
     * Shows each saved query; the rel view is registered as the child click target that reruns the
     * search.
     */
    private class HistoryAdapter extends BaseQuickAdapter<SiteHsitory, BaseViewHolder> {
        HistoryAdapter(@LayoutRes int layoutResId, @Nullable List<SiteHsitory> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SiteHsitory item) {
            helper.setText(R.id.text, item.getName());
            helper.addOnClickListener(R.id.rel);
        }
    }

    /**
     * Shows name, address and distance only; the card is registered so a tap opens the detail
     * screen for that result.
     */
    private class SearchAdapter extends BaseQuickAdapter<HomeItem, BaseViewHolder> {
        SearchAdapter(@LayoutRes int layoutResId, @Nullable List<HomeItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeItem item) {
            helper.setText(R.id.text_title, item.getName());
            helper.setText(R.id.text_position, item.getAddress());
            helper.setText(R.id.text_km,  item.getDistance() + "km");
            helper.addOnClickListener(R.id.card);
        }
    }
}
