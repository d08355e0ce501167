/*
 * Shows the home training screen: a location-driven list of recommended items under a header that
 * holds an image banner, a two-page pager and a horizontal list of official items. On view
 * creation, dependencies are injected and the fragment subscribes to city events on RxBus. Setup
 * then starts a one-shot location fix and requests the banner and official data. A located city
 * name is matched against the presenter's city list to get a city id, and that id, or one chosen
 * later through an RxCity event, drives page-by-page loading of recommendations. The presenter
 * answers through the TrainConstance.View callbacks below, which fill the shared lists and notify
 * the adapters.
 */
package haha.client.ui.train;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Strings;
import com.zhouwei.mzbanner.MZBannerView;

import haha.client.R;
import haha.client.app.App;
import haha.client.base.SimpleFragment;
import haha.client.bean.BannerBean;
import haha.client.bean.City;
import haha.client.bean.LoginOkBean;
import haha.client.bean.OfficialBean;
import haha.client.bean.RecommendBean;
import haha.client.di.component.DaggerFragmentComponent;
import haha.client.di.module.FragmentModule;
import haha.client.model.account.AccountManager;
import haha.client.rxbus.RxCity;
import haha.client.ui.home.BannerViewHolder;
import haha.client.ui.home.PositionActivity;
import haha.client.ui.home.TrainPresenter;
import haha.client.ui.home.TrainSearchActivity;
import haha.client.ui.home.adapter.Home_train_fragment_Two;
import haha.client.ui.home.adapter.Home_train_fragment_one;
import haha.client.ui.home.adapter.OfficialAdapter;
import haha.client.ui.home.adapter.RecommendAdapter;
import haha.client.ui.home.adapter.TrainConstance;
import haha.client.ui.login.LoginActivity;
import haha.client.util.RxUtil;
import haha.client.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class HomeTrainFragment extends SimpleFragment implements TrainConstance.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Static, so the selected city id is shared by every instance and outlives this fragment; it
     * stays null until an RxCity event or a city-list match sets it.
     */
    public static String cityId;
    @BindView(R.id.address)
    AppCompatTextView address;
    @BindView(R.id.search)
    AppCompatTextView search;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.statusBar)
    View statusBar;
    @Inject
    TrainPresenter mPresenter;

    /**
     * Banner image strings, rebuilt from each non-empty banner result in the same order as the
     * beans, so a banner position indexes both lists alike.
     */
    List<String> bannerListData;
    private List<OfficialBean> officialData;
    private List<RecommendBean> recommendData;
    AMapLocationClient mLocationClient;
    MZBannerView mMZBanner;
    OfficialAdapter officialAdapter;
    RecommendAdapter recommendAdapter;
    /**
     * Set from the location fix as decimal strings; until a fix succeeds they stay null and are
     * passed to the recommend requests as null.
     */
    String longitude, latitude;

    private String cityName;
    ViewPager viewPager;
    RecyclerView recyclerView;
    View index1, index2;
    /**
     * page always holds the number of the next page to ask for: every request is followed by
     * page++, and a failed request undoes that with page--.
     */
    private final int PAGE_SIZE = 20;
    private int page = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Builds the Dagger component so mPresenter is injected; every later presenter call
        // depends on it.
        getComponent();
        // Subscribes setEventCity to RxCity events; onDestroy removes the registration.
        RxBus.Companion.get().register(this);
        statusBar.setLayoutParams(RxUtil.getStatus(statusBar, getActivity()));
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Static record of the most recent city name, whether it came from a location fix or from an
     * RxCity event.
     */
    public static String lastCityName;

    public void getComponent() {
        DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from RxBus so events stop reaching a destroyed fragment.
        RxBus.Companion.get().unRegister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client exists only once setPosition has run, so the null check covers a view torn
        // down before setup.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_train;
    }


    @Override
    protected void initEventAndData() {
        // Starts locating first; the recommend list is loaded only after the location fix and city
        // matching succeed, or when a city event arrives.
        setPosition();
        refresh.setOnRefreshListener(this);
        // On a first launch cityId may still be null here, because no city has been matched yet.
        mPresenter.getBanner(cityId);
        mPresenter.getOfficial();
        address.setOnClickListener(v -> startActivity(new Intent(getActivity(), PositionActivity.class)));
        bannerListData = new ArrayList<>();
        officialData = new ArrayList<>();
        recommendData = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps this same recommendData list, so the callbacks below change its
        // contents in place and then notify the adapter rather than replacing it.
        recommendAdapter = new RecommendAdapter(recommendData);
        recommendAdapter.setOnLoadMoreListener(this, mRecycler);
        // Opening an item needs a signed-in user, because the user's token goes into the intent;
        // otherwise the login screen opens instead.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AccountManager.getInstance(getActivity()).isLogin()) {
                LoginOkBean mLoginOkBean = (LoginOkBean) AccountManager.getInstance(getActivity()).getCurrentUser();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("id", recommendData.get(position).getId());
                intent.putExtra("token", mLoginOkBean.getToken());
                intent.putExtra("address", recommendData.get(position).getAddress());
                intent.putExtra("name", recommendData.get(position).getTitle());
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });

        search.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TrainSearchActivity.class);
            // Passes whatever city text is showing, which may be the located city or the one set
            // by an RxCity event.
            intent.putExtra("city", address.getText().toString().trim());
            startActivity(intent);
        });

        // The banner, pager and official list are inflated into one view and added as the
        // recommend adapter's header, so they scroll together with the recommendations in a single
        // list.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_train, null);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        mMZBanner = (MZBannerView) view.findViewById(R.id.banner);
        index1 = view.findViewById(R.id.index1);
        index2 = view.findViewById(R.id.index2);
        // Must come after the findViewById calls, because the pager setup uses viewPager, index1
        // and index2.
        initViewpager();

        recommendAdapter.addHeaderView(view);

        initDataRecyclerView();
        initRecommendRecyclerView();
    }

    private void initRecommendRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(recommendAdapter);
    }

    private void initDataRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        officialAdapter = new OfficialAdapter(officialData);
        // Item width is the screen width less 56, divided by 3.5 and truncated: with a
        // SCREEN_WIDTH of 1080, (1080 - 56) / 3.5 = 292.57, which gives 292.
        officialAdapter.setWidth((int) ((App.SCREEN_WIDTH - 56) / 3.5));
        recyclerView.setAdapter(officialAdapter);

        // Mirrors the recommend item click: a signed-in user opens the item with their token, and
        // anyone else is sent to login.
        officialAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AccountManager.getInstance(getActivity()).isLogin()) {
                LoginOkBean mLoginOkBean = (LoginOkBean) AccountManager.getInstance(getActivity()).getCurrentUser();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("id", officialData.get(position).getId());
                intent.putExtra("token", mLoginOkBean.getToken());
                intent.putExtra("address", officialData.get(position).getAddress());
                intent.putExtra("name", officialData.get(position).getTitle());
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
    }

    private void initViewpager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Home_train_fragment_one());
        fragments.add(new Home_train_fragment_Two());
        // The child fragment manager is used because the pages are nested inside this fragment;
        // the two page fragments are created once and returned by position.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        };
        viewPager.setAdapter(fragmentPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only two pages exist, so any position other than 0 highlights the second
                // indicator and greys the first.
                if (position == 0) {
                    index1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.home_yellow));
                    index2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.home_gray));
                } else {
                    index2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.home_yellow));
                    index1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.home_gray));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Called through RxBus with the city the user chose; an empty name leaves the shown address
     * unchanged, but the id is applied regardless.
     */
    @Subscribe
    public void setEventCity(RxCity rxCity) {
        lastCityName = rxCity.name;
        if (!Strings.isNullOrEmpty(lastCityName)) {
            address.setText(lastCityName);
        }
        cityId = rxCity.id;
        // Restarts paging: page 1 is requested and page becomes 2, so the next load-more asks for
        // page 2.
        page = 1;
        mPresenter.getRecommend(cityId, page, PAGE_SIZE, longitude, latitude);
        page++;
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
    public void getBannerSucceed(final List<BannerBean> bannerBeans) {
        // The banner, official and recommend requests all run from a pull-to-refresh, and each
        // banner or official callback clears the spinner; refresh may be null once the views are
        // unbound.
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
        // An empty or null result keeps the old images and the click listener that matches them.
        if (bannerBeans != null && bannerBeans.size() > 0) {
            bannerListData.clear();
            for (BannerBean banner : bannerBeans) {
                bannerListData.add(banner.getImg());
            }
            // The listener captures this bannerBeans list, so a clicked position looks up its URL
            // and title in the same list the images were built from; an item with an empty URL
            // does nothing.
            mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {                         //轮播图监听
                    if (!Strings.isNullOrEmpty(bannerBeans.get(position).getUrl())) {
                        Intent intent = new Intent(getContext(), WebActivity2.class);
                        intent.putExtra("url", bannerBeans.get(position).getUrl());
                        intent.putExtra("title", bannerBeans.get(position).getTitle());
                        startActivity(intent);
                    }
                }
            });
        }

        // These steps also run for an empty result, so the banner restarts with whatever images it
        // already had.
        mMZBanner.setDelayedTime(8000);
        //设置数据页面
        mMZBanner.setPages(bannerListData, () -> new BannerViewHolder());
        mMZBanner.start();
    }

    @Override
    public void getOfficialSucceed(List<OfficialBean> officialBeans) {
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
        // An empty or null result keeps the previously shown official items.
        if (officialBeans != null && officialBeans.size() > 0) {
            officialData.clear();
            officialData.addAll(officialBeans);
            officialAdapter.notifyDataSetChanged();
        }
        // Taking focus away from the nested horizontal list, here and on mRecycler, keeps the new
        // data from pulling focus into that list.
        recyclerView.setFocusable(false);
    }

    @Override
    public void getRecommendSucceed(List<RecommendBean> recommendBeans) {
        // The list is cleared before the check, so an empty or null first page leaves the list
        // empty and ends load-more at once.
        recommendData.clear();

        if (recommendBeans != null && recommendBeans.size() > 0) {
            recommendData.addAll(recommendBeans);
            // A short page means nothing follows: with a PAGE_SIZE of 20, a first page of 12 items
            // ends load-more, while exactly 20 leaves it enabled.
            if (recommendBeans.size() < PAGE_SIZE) {
                recommendAdapter.loadMoreEnd();
            }
        } else {
            recommendAdapter.loadMoreEnd();
        }

        recommendAdapter.notifyDataSetChanged();
        mRecycler.setFocusable(false);
    }

    @Override
    public void getRecommendMoreSucceed(List<RecommendBean> recommendBeans) {
        if (recommendBeans != null && recommendBeans.size() > 0) {
            // Appends to the existing items; a full page of 20 keeps load-more enabled, while a
            // shorter or empty page ends it.
            recommendAdapter.loadMoreComplete();
            recommendData.addAll(recommendBeans);
            recommendAdapter.notifyDataSetChanged();
            if (recommendBeans.size() < PAGE_SIZE) {
                recommendAdapter.loadMoreEnd();
            }
        } else {
            recommendAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getRecommendField() {
        // Undoes the increment made after the last request, so the retry asks for the same page:
        // after page 3 fails, page goes from 4 back to 3.
        page--;
        recommendAdapter.loadMoreFail();
    }

    @Override
    public void getCitySucceed(List<City> cityList) {
        if (cityList != null && cityList.size() > 0) {
            // Compares every entry with the located city name without stopping, so if several
            // names match, the last one's id wins; if none match, cityId keeps its previous value.
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getName().equals(cityName)) {
                    cityId = cityList.get(i).getId() + "";
                }
            }
            // Recommendations are requested only once a city id is known, restarting at page 1.
            if (!Strings.isNullOrEmpty(cityId)) {
                // Restarts paging from page 1.
                page = 1;
                mPresenter.getRecommend(cityId, page, PAGE_SIZE, longitude, latitude);
                page++;
            }
        }
    }

    @Override
    public void getCityField(String cityList) {
        ToastUtil.shortShow(cityList);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();
    }

    @Override
    public void onRefresh() {
        // Reloads the banner and official data and restarts the recommend list at page 1; page
        // becomes 2 straight after the request.
        mPresenter.getBanner(cityId);
        mPresenter.getOfficial();
        page = 1;
        mPresenter.getRecommend(cityId, page, PAGE_SIZE, longitude, latitude);
        page++;
    }

    /**
     * 地址管理
     */
    private void setPosition() {
        // The application context is used so the location client does not hold on to this
        // fragment's activity.
        mLocationClient = new AMapLocationClient(getContext().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(location -> {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    // An error code of 0 marks a successful fix; any other code, or a null
                    // location, only shows a failure message.
                    address.setText(location.getCity());

                    // Stopped after the first good fix, together with the one-shot options below,
                    // so that location runs once per setup.
                    mLocationClient.stopLocation();
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                    // The city name is what gets matched to a city id in getCitySucceed, so an
                    // empty name stops the chain there and no recommendations are requested.
                    if (!Strings.isNullOrEmpty(location.getCity())) {    //取出位置 去匹配城市id
                        mPresenter.getCitys();
                        cityName = location.getCity();
                        lastCityName = cityName;
                    } else {  //如果获取位置为空
                        ToastUtil.shortShow("获取位置失败");
                    }
                } else {
                    ToastUtil.shortShow("获取位置失败");
                }
            } else {
                ToastUtil.shortShow("获取位置失败");
            }
        });
        //声明定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置仅单次定位
        mLocationOption.setOnceLocation(true);
        //设置仅当前定位功能
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    @Override
    public void onLoadMoreRequested() {
        // Asks for the current next page and then moves the counter on; getRecommendField moves it
        // back if that request fails.
        mPresenter.getRecommendMore(cityId, page, PAGE_SIZE, longitude, latitude);
        page++;
    }
}
