/*
 * A city picker screen that first asks for fine-location permission. If permission is granted, it
 * takes a single high-accuracy AMap fix and loads the city list from the first location callback;
 * if not, it loads the list at once. The city list arrives through getCities, which builds the
 * sorted, letter-indexed body and then asks for hot cities. getHotCities then fills two header
 * grids: the current city and the hot cities. Tapping a city in the search results, a header grid
 * or the body list can post RxCity and Stream events on RxBus, and the screen then finishes.
 */
package haha.client.ui.home;

import android.Manifest;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.City;
import haha.client.bean.MeiTuanBean;
import haha.client.bean.MeituanHeaderBean;
import haha.client.bean.MeituanTopHeaderBean;
import haha.client.bean.TrainItem;
import haha.client.rxbus.RxCity;
import haha.client.rxbus.Stream;
import haha.client.ui.home.adapter.CommonAdapter;
import haha.client.ui.home.adapter.MeituanAdapter;
import haha.client.util.ToastUtil;
import haha.client.widget.DividerItemDecoration;
import haha.client.widget.HeaderRecyclerAndFooterWrapperAdapter;
import haha.client.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import work.wanghao.rxbus2.RxBus;

public class PositionActivity extends RootActivity<PositionActivityPresent>
        implements PositionActivityContract.View {

    /**
     * Static, so every instance shares the last list that getCities delivered. Search filtering
     * and the name-to-id lookups read it, and it is empty until the presenter answers.
     */
    public static List<City> mCities = new ArrayList<>();

    Context mContext;
    private Toolbar mToolbar;
    private TextView mTvToolbar;
    TextView tvCurrent;
    private RecyclerView mRecyclerView;

    private SearchView mSearchView;
    /**
     * Shows mSearchCities; the submit handler refills that list and then notifies this adapter.
     */
    private mRecyclerViewAdapter mRecyclerViewAdapter;
    private FrameLayout mFrameLayout;
    /**
     * Replaced by getHotCities; header grid taps post events only once this list is non-empty.
     */
    List<City> mHotCities = new ArrayList<>();
    private List<City> mSearchCities = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Shown in the location header unless a successful fix replaces it, for example when
     * permission is denied or the fix fails.
     */
    private String city = "杭州市";
    /**
     * Address from a successful fix, otherwise empty; it is posted in every Stream event together
     * with the chosen city id.
     */
    String stream = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_position;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mContext = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTvToolbar = (TextView) findViewById(R.id.tv_toolbar);
        tvCurrent = (TextView) findViewById(R.id.tvCurrent);
        mRecyclerView = (RecyclerView) findViewById(R.id.rel_search);
        mFrameLayout = (FrameLayout) findViewById(R.id.framelayout);

        // setSearchView must run before setRecyclerView, which looks up the text field inside
        // mSearchView. All three must finish before the permission callback, because loading
        // cities writes into the adapters, index bar and decoration built there.
        setSearchRecyclerView();
        setSearchView();
        setRecyclerView();
        rxPermissions = new RxPermissions(this);
        //权限判定
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // When granted, cities are requested from the location callback instead of
                    // here, so the located city can be ready when the headers are filled.
                    if (granted) {
                        setPosition();
                    } else {
                        // permission denied
                        ToastUtil.shortLong("请开启定位权限");
                        mPresenter.getCities();
                    }
                });
        setToolBar(mToolbar, mTvToolbar, "定位");
    }

    /**
     * Counts every location callback, including null and failed ones. Only callback number one
     * requests the city list, whether or not that fix succeeded.
     */
    private int cityNum = 0;
    /**
     * Kept as a field so onDestroy can release it; it stays null when permission was denied.
     */
    private AMapLocationClient mLocationClient;
    private void setPosition() {
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {

                // Incremented before the null check, so a null or failed callback still counts as
                // the first one.
                cityNum++;
                if (amapLocation != null) {
                    // Error code 0 means success; only then are city and stream replaced.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        city = amapLocation.getCity();//城市信息
                        stream = amapLocation.getAddress();

                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError","location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
                // 只在第一次定位回调时加载城市列表
                if (cityNum == 1)
                    mPresenter.getCities();
            }
        };
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Asks for a single fix rather than continuous updates.
        mLocationOption.setOnceLocation(true);

        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Null check covers the denied-permission path, where setPosition never ran.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    //实例化mRecyclerView控件

    private void setSearchRecyclerView() {
        //实例化对象
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 实例化适配器对象
        mRecyclerViewAdapter = new mRecyclerViewAdapter(R.layout.meituan_item_select_city, mSearchCities);

        //设置适配器
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        // Fires for taps on tvCity, which convert registers as a child click. Position indexes
        // mSearchCities, the list this adapter shows. The id is turned into a String by appending
        // "".
        mRecyclerViewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            tvCurrent.setText("当前选着：" + mSearchCities.get(position).getName());
            RxBus.Companion.get().post(new RxCity(mSearchCities.get(position).getName(), mSearchCities.get(position).getId() + ""));
            RxBus.Companion.get().post(new Stream(stream, mSearchCities.get(position).getId() + ""));
            finish();
        });
    }

    private void setSearchView() {
        mSearchView = (SearchView) findViewById(R.id.search_view);
        //设置searchview内容图标的位置（默认是在ICONIFIED_POSITION_IN_TEXT）
        mSearchView.setIconifiedByDefault(true);
        //设置真正的按钮
        mSearchView.setSubmitButtonEnabled(true);
        //直接激活SearchView
        mSearchView.onActionViewExpanded();
        //设置真正的提交按钮
        mSearchView.setSubmitButtonEnabled(true);

        mSearchView.setQueryHint("城市");
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            /**
             * Callbacks will be given the query through either of
             * the methods
             * 文本提交的时候调用此方法
             */
            @Override
            public boolean onQueryTextSubmit(String s) {
                Log.e("CSDN_LQR", "TextSubmit : " + s);
                // A non-empty query swaps the indexed list for the results and keeps every city
                // whose name contains the query, case-sensitively: "州" keeps both "杭州市" and "广州市".
                // An empty query brings the indexed list back. Returning false leaves the default
                // submit handling to SearchView.
                if (!Strings.isNullOrEmpty(s)) {
                    mFrameLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mSearchCities.clear();
                    for (int i = 0; i < mCities.size(); i++) {
                        if (mCities.get(i).getName().indexOf(s) != -1) {
                            mSearchCities.add(mCities.get(i));
                        }
                    }
                    mRecyclerViewAdapter.notifyDataSetChanged();
                } else {
                    mFrameLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                return false;
            }

            /**
             * Callbacks will be given the query through either of
             * the methods
             * 文本发生改变的时候调用此方法
             */
            @Override
            public boolean onQueryTextChange(String s) {
                Log.e("CSDN_LQR", "TextChange --> " + s);
                // Every edit returns to the indexed list, so filtered results show only after a
                // submit.
                mFrameLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                return false;
            }
        });
    }

    private void setRecyclerView() {
        // The main indexed list with headers, separate from mRecyclerView, which holds search
        // results.
        mRv = (RecyclerView) findViewById(R.id.rv);

        SearchView.SearchAutoComplete mSearchAutoComplete;
        // search_src_text is the id of SearchView's own text field, used here to recolour the
        // typed text.
        mSearchAutoComplete = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);

        // 搜索框文字颜色
        mSearchAutoComplete.setTextColor(this.getResources().getColor(R.color.default_back));


        mManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(mManager);
        // mBodyDatas is still null here; initCities later creates it and passes it in through
        // setDatas.
        mAdapter = new MeituanAdapter(this, R.layout.meituan_item_select_city, mBodyDatas);
        mSourceDatas = new ArrayList<>();
        mHeaderDatas = new ArrayList<>();
        List<String> locationCity = new ArrayList<>();
        // Placeholder shown until initHotCities replaces it with the current city.
        locationCity.add("定位中");
        MeituanHeaderBean header1 = new MeituanHeaderBean(locationCity, "定位城市", "定");
        mHeaderDatas.add(header1);
        List<String> hotCitys = new ArrayList<>();
        MeituanHeaderBean header3 = new MeituanHeaderBean(hotCitys, "热门城市", "热");
        // Order matters: initHotCities treats index 0 as the location header and index 1 as the
        // hot-city header. "定" and "热" are their index letters.
        mHeaderDatas.add(header3);

        // Header beans go first, so the decoration and index bar see them before the body cities.
        mSourceDatas.addAll(mHeaderDatas);
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                switch (layoutId) {
                    case R.layout.meituan_item_header_top:
                        MeituanTopHeaderBean bean = (MeituanTopHeaderBean) o;
                        holder.setText(R.id.tvCurrent, bean.getTxt());
                        break;
                    case R.layout.meituan_item_header:
                        MeituanHeaderBean bean1 = (MeituanHeaderBean) o;
                        RecyclerView rvCity = holder.getView(R.id.rvCity);
                        // A fresh grid adapter is built from the bean's city list on every bind,
                        // so a replaced list appears on the next rebind.
                        CommonAdapter mAdapter = new CommonAdapter<String>(mContext, R.layout.meituan_item_header_item, bean1.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final String info) {
                                holder.setText(R.id.tvName, info);
                                holder.getConvertView().setOnClickListener(v -> {
                                    // Taps post nothing until hot cities have loaded. The name is
                                    // matched exactly against mCities, and each match posts one
                                    // RxCity and one Stream pair. The screen finishes whether or
                                    // not anything matched.
                                    if (mHotCities.size() > 0) {
                                        tvCurrent.setText("当前选着城市 " + info);
                                        for (int i = 0; i < mCities.size(); i++) {
                                            if (mCities.get(i).getName().equals(info)) {
                                                RxBus.Companion.get().post(new RxCity(info, mCities.get(i).getId()  + ""));
                                                RxBus.Companion.get().post(new Stream(stream, mCities.get(i).getId()  + ""));
                                            }
                                        }
                                    }
                                    finish();
                                });
                            }
                        };
                        rvCity.setAdapter(mAdapter);
                        rvCity.setLayoutManager(new GridLayoutManager(mContext, 3));
                        break;

                    default:
                        break;
                }


            }

        };
        // Both headers use the grid layout, bound with the location bean and the hot-city bean.
        mHeaderAdapter.setHeaderView(1, R.layout.meituan_item_header, mHeaderDatas.get(0));
        mHeaderAdapter.setHeaderView(2, R.layout.meituan_item_header, mHeaderDatas.get(1));

        mRv.setAdapter(mHeaderAdapter);
        // Title height is 35dp converted to pixels, so 70 px at density 2.0. The header count
        // subtracts the header beans because they are also entries in mSourceDatas.
        mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xFFefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());
        mRv.addItemDecoration(mDecoration);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // Position counts the two header rows, so position - 2 indexes mBodyDatas; position 2 is
        // the first body city. Events post only once mCities is loaded, and the screen always
        // finishes.
        mHeaderAdapter.setPositionItemClickListener(position -> {
            if (mCities.size() > 0) {
                tvCurrent.setText("当前选着城市 " + mBodyDatas.get(position - 2).getCity());
                for (int i = 0; i < mCities.size(); i++) {
                    if (mBodyDatas.get(position - 2).getCity().equals(mCities.get(i).getName())) {
                        RxBus.Companion.get().post(new RxCity(mBodyDatas.get(position - 2).getCity(), mCities.get(i).getId()  + ""));
                        RxBus.Companion.get().post(new Stream(stream, mCities.get(i).getId() + ""));
                    }
                }
            }
            finish();
        });


        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar

        // The index bar is given the same layout manager and header offset as the decoration, so
        // tapping a letter scrolls the list.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());
    }


    private static final String TAG = "zxt";

    /**
     * The train-search and field callbacks of the contract do nothing on this screen.
     */
    @Override
    public void getSearchTrainSucceed(List<TrainItem> trainItems) {

    }

    @Override
    public void getMoreSearchTrainSucceed(List<TrainItem> trainItems) {

    }

    @Override
    public void getField() {

    }

    @Override
    public void getMoreField() {

    }

    @Override
    public void getCities(List<City> mCities) {
        // Assigns the static field; the parameter hides it, so the qualifier is needed.
        this.mCities = mCities;
        mCities2 = mCities;
        initCities(mCities);
        // Hot cities are requested only after the full list is stored, so header taps can look up
        // their ids in mCities.
        mPresenter.getHotCities();
    }

    @Override
    public void getHotCities(List<City> mCities) {
        // Runs before mHotCities is replaced, so header taps stay inert until this call returns.
        initHotCities(mCities);
        mHotCities = mCities;
    }

    private MeituanAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private List<MeiTuanBean> mBodyDatas;
    private List<MeituanHeaderBean> mHeaderDatas;
    private LinearLayoutManager mManager;
    private IndexBar mIndexBar;
    private TextView mTvSideBarHint;
    private RecyclerView mRv;
    private List<BaseIndexPinyinBean> mSourceDatas;
    private SuspensionDecoration mDecoration;
    private List<City> mCities2 = new ArrayList<>();

    private void initHotCities(List<City> mCities) {
        MeituanHeaderBean header1 = mHeaderDatas.get(0);
        header1.getCityList().clear();
        // Either the located city or the "杭州市" default, depending on whether a fix succeeded
        // first.
        header1.getCityList().add(city);
        tvCurrent.setText("当前选着城市:" + city);

        MeituanHeaderBean header3 = mHeaderDatas.get(1);
        List<String> hotCitys = new ArrayList<>();
        for (int i = 0; i < mCities.size(); i++) {
            hotCitys.add(mCities.get(i).getName());
        }
        // Replaces the list object, and the grid adapter picks it up when the header is bound
        // again.
        header3.setCityList(hotCitys);
        mHeaderAdapter.notifyItemRangeChanged(1, 3);

        mHeaderAdapter.notifyDataSetChanged();

    }

    private void initCities(List<City> mCities) {
        // Creates a fresh body list from the city names, in delivery order until sorted.
        mBodyDatas = new ArrayList<>();
        for (int i = 0; i < mCities.size(); i++) {
            MeiTuanBean cityBean = new MeiTuanBean();
            cityBean.setCity(mCities.get(i).getName());
            mBodyDatas.add(cityBean);
        }
        // Sorting before setDatas and before filling mSourceDatas keeps the index letters in the
        // same order as the rows.
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);
        //使用我们自己的adapter，从而实现自定义界面和功能
        mAdapter.setDatas(mBodyDatas);

        //源数据变成两部分了，一部分是Header数据。一部分是主体数据[A,B,C....]
        mHeaderAdapter.notifyDataSetChanged();

        // Body entries follow the two header beans, matching the adapter order of headers and then
        // cities.
        mSourceDatas.addAll(mBodyDatas);

        mIndexBar.setmSourceDatas(mSourceDatas)//设置右侧IndexBar的数据集合
                .invalidate();
        mDecoration.setmDatas(mSourceDatas);
    }

    /**
     * Needs initCities to have run first, since mBodyDatas is null before that. Adds ten entries:
     * five each of two names.
     */
    public void updateDatas(View view) {
        for (int i = 0; i < 5; i++) {
            mBodyDatas.add(new MeiTuanBean("东京"));
            mBodyDatas.add(new MeiTuanBean("大阪"));
        }
        //先排序
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);

        //更新数据源
        mSourceDatas.clear();
        // Rebuilt as headers followed by the sorted body, the same shape that initCities produces.
        mSourceDatas.addAll(mHeaderDatas);
        mSourceDatas.addAll(mBodyDatas);
        //刷新数据
        mHeaderAdapter.notifyDataSetChanged();

        //刷新索引条
        mIndexBar.invalidate();
    }

    /**
     * Lists the search matches; convert shows each name and registers tvCity as the child view
     * whose taps reach the listener in setSearchRecyclerView.
     */
    public class mRecyclerViewAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

        public mRecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<City> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, City item) {
            helper.setText(R.id.tvCity, item.getName());
            helper.addOnClickListener(R.id.tvCity);
        }
    }
}
