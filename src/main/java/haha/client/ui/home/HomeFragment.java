/*
 * Shows a paged list of home items under a header whose four tabs drive a ViewPager of category
 * pages, and asks the presenter for those items filtered by category, city and coordinates.
 * initEventAndData builds the header, list and pager, reads the first coordinates into static
 * fields, and starts a one-shot AMap fix whose first success sets city_id and fires the first
 * request. It then fetches the city list and, for a logged-in user, a chat token. Every item
 * request goes through setPresent, which takes the category from the pager's current page, while
 * page is reset to 1 by refresh and city events and raised by load-more. Results come back to
 * getHomeItem, which replaces or extends mHomeItems, the list the adapter shows.
 */
package haha.client.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import haha.client.R;
import haha.client.app.App;
import haha.client.base.RootFragment;
import haha.client.bean.City;
import haha.client.bean.HomeItem;
import haha.client.bean.LoginOkBean;
import haha.client.bean.TokenMessage;
import haha.client.model.account.AccountManager;
import haha.client.rxbus.RxCity;
import haha.client.ui.home.adapter.HomeRecyclerViewAdapter;
import haha.client.ui.me.CollectDetailActivity;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;
import haha.client.util.ToolUtil;
import haha.client.widget.PositionUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

/**
 * Serves as the contract's View: the presenter's replies come back through getHomeItem, getToken
 * and getCitySucceed.
 */
public class HomeFragment extends RootFragment<HomeFragmentPresent> implements HomeFragmentContract.View {
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    ViewPager mViewPager;
    View headView;
    private LoginOkBean mloginokbean;
    private HomeRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * The adapter is built on this exact list, which is changed in place and then announced with
     * notifyDataSetChanged, so it must not be swapped for a new list object.
     */
    private List<HomeItem> mHomeItems = new ArrayList<>();
    /**
     * Page number sent with each request of 10 items; getHomeItem treats page == 1 as a fresh load
     * and clears old items first.
     */
    private int page = 1;
    /**
     * Counts location callbacks, successful or not, so only the very first one can set the city.
     */
    private int cityNum = 0;
    /**
     * Static, so it is shared by every instance and readable from other classes; getCitySucceed
     * fills it.
     */
    public static List<City> cities = new ArrayList<>();
    /**
     * Request filters passed unchanged to getHomeItem; this class only ever sets cate_id and
     * city_id, so the rest stay empty strings.
     */
    private String open = "";
    private String close = "";
    private String data = "";
    private String cate_id = "";
    private String keyword = "";
    private String city_id = "";
    private String area_id = "";
    private String capacity = "";
    private String outside = "";
    private String sort = "";
    private AMapLocationClient mLocationClient;
    /**
     * Static coordinates, written once as text in initEventAndData and sent with every request.
     */
    public static String latitude = "";
    public static String longitude = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the layout params that RxUtil.getStatus computes for this activity to the
        // statusBar view.
        statusBar.setLayoutParams(RxUtil.getStatus(statusBar, getActivity()));
    }

    @Override
    protected void initEventAndData() {
        // Lets setEventCity receive RxCity events; onDestroy removes the registration.
        RxBus.Companion.get().register(this);
        // The header must exist before setRecycler adds it to the adapter, and mViewPager must be
        // found in it before setViewPage and before any location callback reaches setPresent,
        // which reads the pager's current item.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.view_home_fragment_head, null);
        LinearLayout yumaoqiu = (LinearLayout) ButterKnife.findById(headView, R.id.yumaoqiu);
        LinearLayout zuqiu = (LinearLayout) ButterKnife.findById(headView, R.id.zuqiu);
        LinearLayout lanqiu = (LinearLayout) ButterKnife.findById(headView, R.id.lanqiu);
        LinearLayout gengduo = (LinearLayout) ButterKnife.findById(headView, R.id.gengduo);
        TextView t_yumaoqiu = (TextView) ButterKnife.findById(headView, R.id.text_yumaoqiu);
        TextView t_zuqiu = (TextView) ButterKnife.findById(headView, R.id.text_zuqiu);
        TextView t_lanqiu = (TextView) ButterKnife.findById(headView, R.id.text_lanqiu);
        TextView t_gengduo = (TextView) ButterKnife.findById(headView, R.id.text_gengduo);
        mViewPager = (ViewPager) ButterKnife.findById(headView, R.id.view_page);
        setRecycler();
        setViewPage();
        //获取首次定位的坐标
        PositionUtil positionUtil = new PositionUtil();
        positionUtil.getLngAndLat(getContext());
        // Concatenating with an empty string stores the coordinates as strings, the form the item
        // request takes.
        latitude = "" + positionUtil.getLatitude();
        longitude = "" + positionUtil.getLongitude();
        //获取定位城市
        setPosition();
        //获取所有城市
        mPresenter.getCitys();
        mloginokbean = (LoginOkBean) AccountManager.getInstance(getContext())
                .getCurrentUser();
        // The token is requested only when a user is logged in, with the id turned into a string;
        // the reply arrives in getToken.
        if (mloginokbean != null)
            mPresenter.getToken("" + mloginokbean.getId(), mloginokbean.getNickname(), mloginokbean.getAvatar());
        //点击事件
        yumaoqiu.setOnClickListener(view -> {
            mViewPager.setCurrentItem(0);
            t_yumaoqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_back));
            t_zuqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
            t_lanqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
            t_gengduo.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
        });
        zuqiu.setOnClickListener(view -> {
            mViewPager.setCurrentItem(1);
            t_zuqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_back));
            t_yumaoqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
            t_lanqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
            t_gengduo.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
        });
        lanqiu.setOnClickListener(view -> {
            mViewPager.setCurrentItem(2);
            t_lanqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_back));
            t_zuqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
            t_yumaoqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
            t_gengduo.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
        });
        gengduo.setOnClickListener(view -> {
            mViewPager.setCurrentItem(3);
            t_gengduo.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_back));
            t_zuqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
            t_lanqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
            t_yumaoqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the tab colouring so that swiping the pager also keeps the labels in
                // step with the page shown.
                if (position == 0) {
                    t_yumaoqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_back));
                    t_zuqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
                    t_lanqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
                    t_gengduo.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
                } else if (position == 1) {
                    t_zuqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_back));
                    t_yumaoqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
                    t_lanqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
                    t_gengduo.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
                } else if (position == 2) {
                    t_lanqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_back));
                    t_zuqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
                    t_yumaoqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
                    t_gengduo.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
                } else if (position == 3) {
                    t_gengduo.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_back));
                    t_zuqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
                    t_lanqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));
                    t_yumaoqiu.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_gray_two));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 定位地址刷新
     */
    private void setPosition() {
        // Called by the AMap client with each fix; a non-null result with error code 0 counts as
        // success.
        AMapLocationListener mLocationListener = amapLocation -> {
            cityNum++;
            if (null != amapLocation) {
                int errorCode = amapLocation.getErrorCode();
                if (errorCode == 0) {
                    // Only the first callback may set the city and start a request; since cityNum
                    // is raised before the checks, a null or failed first callback means any later
                    // success does nothing here.
                    if (cityNum == 1) {
                        //获得定位后的城市
                        city_id = amapLocation.getCity();
                        ToolUtil.getInstance().setPositon(amapLocation.getCity());
                        setPresent();
                    }
                } else {
                    //定位失败
                    ToastUtil.shortShow("您的网络状态不太好");
                }
            }
        };
        mLocationClient = new AMapLocationClient(
                getContext().getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single fix per startLocation, so in normal use the listener runs once and
        // cityNum reaches 1.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * 通过rx请求刷新
     */
    @Subscribe
    public void setEventCity(RxCity rxCity) {
        // A new city starts again from page 1, so getHomeItem drops the previous city's items
        // before adding the new ones.
        page = 1;
        //切换到选中的城市
        city_id = rxCity.name;
        setPresent();
    }

    /**
     * 开始请求
     */
    private void setPresent() {
        // Pages 0 to 2 set their category id; page 3 ("全部") sends "" so no category filter applies.
        switch (mViewPager.getCurrentItem()) {
            case 0:
                cate_id = "1";
                break;
            case 1:
                cate_id = "2";
                break;
            case 2:
                cate_id = "3";
                break;
            case 3:
                cate_id = "";
                break;
        }
        // The category comes from whichever pager page is current when the request is made; page
        // goes with a fixed size of 10, so after two loads a load-more sends page 3.
        mPresenter.getHomeItem(longitude, latitude, cate_id, keyword, data, open, close, city_id, area_id, capacity, outside, sort, page, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initEventAndData so the bus no longer delivers events to
        // this destroyed fragment.
        RxBus.Companion.get().unRegister(this);
        if (mLocationClient != null) {
            // Releases the AMap client, and the null check keeps a second onDestroy from touching
            // it again.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void getHomeItem(List<HomeItem> homeItems) {
        // Example: a refresh sends page 1, so the old list is cleared and the new 10 replace it; a
        // load-more sending page 2 skips the clear and appends.
        if (page == 1) {
            mHomeItems.clear();
        }
        // An empty reply ends load-more for this list, while a non-empty one only finishes the
        // current load so the next scroll can ask again.
        if (homeItems.size() == 0) {
            mRecyclerViewAdapter.loadMoreEnd();
        } else
            mRecyclerViewAdapter.loadMoreComplete();
        mHomeItems.addAll(homeItems);
        // Stops the pull-to-refresh spinner whether the reply was a refresh or a load-more.
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    private void setViewPage() {
        List<Fragment> mFragmentList = new ArrayList<>();
        // Three BadmintonFragment pages differ only by the category ids 1, 2 and 3 set below,
        // which match the ids setPresent sends for pages 0 to 2; AllFragment becomes page 3.
        for (int i = 0; i < 3; i++) {
            mFragmentList.add(new BadmintonFragment());
        }
        ((BadmintonFragment) mFragmentList.get(0)).setCateId("1");
        ((BadmintonFragment) mFragmentList.get(1)).setCateId("2");
        ((BadmintonFragment) mFragmentList.get(2)).setCateId("3");
        mFragmentList.add(new AllFragment());
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            // Title order must match the fragment order in mFragmentList.
            private String[] mTitles = new String[]{"羽毛球", "足球", "篮球", "全部"};

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // A limit of 4 covers the three other pages, so the pager keeps all four fragments instead
        // of recreating them while the user swipes.
        mViewPager.setOffscreenPageLimit(4);
    }

    private void setRecycler() {
        mRecyclerViewAdapter = new HomeRecyclerViewAdapter(R.layout.item_home_fragment, mHomeItems, getContext());
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(mRecyclerViewAdapter);
        mRecyclerViewAdapter.addHeaderView(headView);
        // Opens CollectDetailActivity with the tapped item's id, using position as an index into
        // mHomeItems.
        mRecyclerViewAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), CollectDetailActivity.class);
            intent.putExtra("id", mHomeItems.get(position).getId());
            startActivity(intent);
        });
        //刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh starts again at page 1, so getHomeItem clears the list when the
            // reply comes back.
            page = 1;
            mRecyclerViewAdapter.setNewData(mHomeItems);
            setPresent();
        });
        //上拉加载更多
        mRecyclerViewAdapter.setOnLoadMoreListener(() -> {
            // Each load-more asks for the next page and getHomeItem appends it to the list.
            page++;
            setPresent();
        }, mRecycler);
    }

    @Override
    public void getToken(TokenMessage tokenMessage) {
        // Hands the token straight to connect to open the RongIM session.
        connect(tokenMessage.getToken());
    }

    /**
     * 获取城市列表
     */
    @Override
    public void getCitySucceed(List<City> cityList) {
        // A null or empty reply leaves the previous city list in place rather than wiping it.
        if (cityList != null && cityList.size() > 0) {
            cities.clear();
            cities.addAll(cityList);
        }
    }

    /**
     * <p>连接服务器</p>
     */
    private void connect(String token) {
        // Connects only when running in the app's main process, found by comparing the package
        // name with the current process name; all three callbacks are empty, so the outcome of the
        // connection is not acted on here.
        if (App.getInstance().getApplicationInfo().packageName.equals(App.getCurProcessName(App.getInstance()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }
}
