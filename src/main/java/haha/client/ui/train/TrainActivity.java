/*
 * Shows a paged list of training courses filtered by category, city and search keyword, and keeps
 * that list in step with the presenter's results. initEventAndData reads the starting filters from
 * the launching intent, wires the toolbar, search box, lists and pull-to-refresh, then asks the
 * presenter for page 1 through setPresent. The presenter answers through getTrain, which either
 * replaces or extends mTrainItems depending on the shared page counter num. Refresh, city change,
 * category pick and search all reset num to 1, while load-more increments it. The activity is
 * registered on RxBus between initEventAndData and onDestroy so RxCity events can change the city.
 */
package haha.client.ui.train;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.common.base.Strings;
import com.makeramen.roundedimageview.RoundedImageView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.City;
import haha.client.bean.LoginOkBean;
import haha.client.bean.ShareBean;
import haha.client.bean.TrainItem;
import haha.client.bean.TrainType;
import haha.client.model.account.AccountManager;
import haha.client.rxbus.RxCity;
import haha.client.ui.home.HomeFragment;
import haha.client.ui.home.PositionActivity;
import haha.client.ui.login.LoginActivity;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import work.wanghao.rxbus2.RxBus;
import work.wanghao.rxbus2.Subscribe;

public class   TrainActivity extends RootActivity<TrainActivityPrensent> implements TrainActivityContract.View {
    @BindView(R.id.toolbar_view)
    View mToolbarView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.root_one)
    RelativeLayout root_one;
    @BindView(R.id.root_two)
    RelativeLayout root_two;
    @BindView(R.id.no_view)
    View mView;
    @BindView(R.id.text_position)
    TextView mTextPosition;
    @BindView(R.id.text_type)
    TextView mTextType;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.rel)
    View rel;

    //分类
    private String cate = "";
    //城市ID
    private String city_id = "";
    /**
     * Sent to the presenter with every request but never changed in this class, so it stays empty.
     */
    private String area_id = "";
    /**
     * Set only by a submitted search and never cleared, so later refreshes and page loads keep
     * filtering by the last query.
     */
    private String keyword = "";
    private int cityNum = 0;
    private boolean isNewData = false;
    /**
     * One-based page number; getTrain treats 1 as "replace the list" and any larger value as
     * "append".
     */
    private int num = 1;
    /**
     * Backing list of the main adapter: it is cleared and filled in place, then the adapter is
     * told to redraw.
     */
    private List<TrainItem> mTrainItems = new ArrayList<>();
    private List<TrainItem> mTrainItems2 = new ArrayList<>();

    @BindView(R.id.frame)
    View frame;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    private RecyclerViewAdapter2 mRecyclerViewAdapter2;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Category labels; a tapped grid position indexes this array directly, so its order must match
     * mTypeList.
     */
    String[]names={"篮球","足球","羽毛球","网球","橄榄球","乒乓球","游泳","舞蹈类","搏击类","高尔夫球","瑜伽","极限类","其他"};
    private List<TrainType> mTypeList = new ArrayList<>();
    private AlertDialog mAlertDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here stops RxCity events from reaching a destroyed activity and its
        // released views.
        RxBus.Companion.get().unRegister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_train;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        RxBus.Companion.get().register(this);

        // Must run before setPresent so the first request uses the category and city passed in the
        // intent.
        getDate();
        setToolbar();
        setSearchView();
        setRecycler();
        setRecycler2();
        setSwipe();
        setPresent(false);
    }

    @Subscribe
    public void setEventCity(RxCity rxCity) {
        mTextPosition.setText(rxCity.name);
        city_id = rxCity.id;
        num = 1;
        // setPresent may still replace city_id with the id of the entry in HomeFragment.cities
        // whose name matches the label just set.
        setPresent(false);
    }

    private void getDate() {
        // Reads extras "cate", "cityId" and "name"; the city label set here is what setPresent
        // later matches against the city list.
        cate = getIntent().getStringExtra("cate");
        mTextType.setText(cate);
        city_id = getIntent().getStringExtra("cityId");
        mTextPosition.setText(getIntent().getStringExtra("name"));
    }

    private void setSwipe() {
        mSwipe.setOnRefreshListener(() -> {
            num = 1;
            setPresent(false);
        });
    }

    /**
     * isSearch is passed through to the presenter; search submission sets it to true, every other
     * caller false.
     */
    private void setPresent(boolean isSearch) {
        if (HomeFragment.cities != null && HomeFragment.cities.size() > 0) {
            // No break: if several cities share the shown name, the last match's id wins.
            for (int i = 0; i < HomeFragment.cities.size(); i++) {
                if (HomeFragment.cities.get(i).getName().equals(mTextPosition.getText().toString())) {
                    city_id = "" + HomeFragment.cities.get(i).getId();
                }
            }
        }
        // With no city id no request is made, so nothing loads until a city is known.
        if (!Strings.isNullOrEmpty(city_id)) {
            // Asks for 10 items per page; getTrain relies on the same size to decide when paging
            // has ended.
            mPresenter.getTrain(cate, city_id, area_id, keyword, num, 10, isSearch, HomeFragment.longitude, HomeFragment.latitude);
        }
    }


    private void setSearchView() {
        mSearchView.setQueryHint("搜索…");
        // Reaches the SearchView's inner text field by its support-library id so its text colour
        // can be changed.
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        textView.setTextColor(getResources().getColor(R.color.text_color));

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submissions are ignored, leaving the current keyword and list untouched.
                if (!Strings.isNullOrEmpty(query)) {
                    mSwipe.setVisibility(View.VISIBLE);
                    num = 1;
                    keyword = query;
                    setPresent(true);
                }
                // Returning false leaves the SearchView free to run its own default submit
                // handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    private void setCustomPopWindow() {
        final View view = LayoutInflater.from(this).inflate(R.layout.view_train_dialog, null);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        // Rebuilt on every opening, so the checked flags from a previous opening are dropped.
        mTypeList.clear();
        for (int i = 0; i < names.length; i++) {
            TrainType type = new TrainType();
            type.setName(names[i]);
            mTypeList.add(type);
        }
        PopRecyclerViewAdapter popRecyclerViewAdapter = new PopRecyclerViewAdapter(R.layout.view_train_dialog_item, mTypeList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(popRecyclerViewAdapter);
        popRecyclerViewAdapter.setOnItemChildClickListener((adapter, view1, position) -> {

            // The same position picks the label, the category sent to the server and the entry to
            // highlight.
            mTextType.setText(names[position]);
            cate = names[position];
            for (int i = 0; i < mTypeList.size(); i++) {
                mTypeList.get(i).setIscheck(false);
            }
            mTypeList.get(position).setIscheck(true);
            mCustomPopWindow.dissmiss();
            mView.setVisibility(View.GONE);
            mRecyclerViewAdapter.setNewData(mTrainItems);
            num = 1;
            // Page 1 plus an emptied list means getTrain starts a fresh result set for the new
            // category.
            mTrainItems.clear();
            setPresent(false);
        });
        // The popup spans the display width and drops below root; the mView overlay is shown while
        // it is open and hidden again on dismiss.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDissmissListener(() -> mView.setVisibility(View.GONE)).create().
                        showAsDropDown(root, 0, 0);
        mView.setVisibility(View.VISIBLE);
    }


    private void setAlertDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.view_train_dialog, null);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        for (int i = 0; i < names.length; i++) {
            TrainType type = new TrainType();
            type.setName(names[i]);
            mTypeList.add(type);
        }
        PopRecyclerViewAdapter popRecyclerViewAdapter = new PopRecyclerViewAdapter(R.layout.view_train_dialog_item, mTypeList);
        recyclerView.setAdapter(popRecyclerViewAdapter);
        popRecyclerViewAdapter.setOnItemChildClickListener((adapter, view1, position) -> {

            mTextType.setText(names[position]);
            cate = names[position];
            mAlertDialog.dismiss();
        });
        mAlertDialog = new AlertDialog.Builder(this).setView(view).create();
    }

    private void setToolbar() {
        mToolbar.setTitle("");
        // root_one opens the city picker; root_two opens the category grid.
        root_one.setOnClickListener(v -> startActivity(new Intent(this, PositionActivity.class)));
        root_two.setOnClickListener(v -> {
            setCustomPopWindow();
        });
        mImageBack.setOnClickListener(v -> finish());
    }


    private void setRecycler() {
        mRecyclerViewAdapter = new RecyclerViewAdapter(R.layout.item_train, mTrainItems, this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycler.setAdapter(mRecyclerViewAdapter);
        mRecyclerViewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //判断有无登录
            LoginOkBean mLoginOkBean = (LoginOkBean) AccountManager.getInstance(this).getCurrentUser();
            if (mLoginOkBean != null) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("id", mTrainItems.get(position).getId());
                intent.putExtra("token", mLoginOkBean.getToken());
                intent.putExtra("address", mTrainItems.get(position).getAddress());
                intent.putExtra("name", mTrainItems.get(position).getTitle());
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }

        });
        // Each load-more asks for the next page, which getTrain appends.
        mRecyclerViewAdapter.setOnLoadMoreListener(() -> {
            num++;
            setPresent(false);
        }, mRecycler);
    }


    private void setRecycler2() {
        mRecyclerViewAdapter2 = new RecyclerViewAdapter2(R.layout.item_train2, mTrainItems2);

        mRecyclerViewAdapter2.setOnItemChildClickListener((adapter, view, position) -> {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("id", mTrainItems.get(position).getId());
                    intent.putExtra("name", mTrainItems.get(position).getTitle());
                    intent.putExtra("address", mTrainItems.get(position).getAddress());
                    startActivity(intent);
                }
        );
    }

    @Override
    public void getTrain(List<TrainItem> trainItems) {
        // Page 1 replaces the list; later pages are appended to it.
        if (this.num == 1) {
            mTrainItems.clear();
        }
        mTrainItems.addAll(trainItems);
        // A page shorter than the requested 10 ends paging. Example: page 1 gives 10 items, page 2
        // gives 4, leaving 14 rows and no more load-more.
        if (trainItems.size() == 0 ||trainItems.size() < 10) {
            mRecyclerViewAdapter.loadMoreEnd();
        } else {
            mRecyclerViewAdapter.loadMoreComplete();
        }
        // Stops the pull-to-refresh spinner whichever request caused this callback.
        mSwipe.setRefreshing(false);
        // With no rows, frame is hidden and the empty view rel is shown; otherwise the reverse.
        if (mTrainItems.size() == 0) {
            frame.setVisibility(View.GONE);
            rel.setVisibility(View.VISIBLE);
        } else {
            frame.setVisibility(View.VISIBLE);
            rel.setVisibility(View.GONE);
        }
        mRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public void getTrainSearch(List<TrainItem> trainItems) {
        // Search results replace mTrainItems2 wholesale; they are not paged.
        mTrainItems2.clear();
        mTrainItems2.addAll(trainItems);
        mRecyclerViewAdapter2.notifyDataSetChanged();
    }

    @Override
    public void getShareSucceed(ShareBean shareBean) {

    }

    @Override
    public void getCitySucceed(List<City> cityList1) {

    }

    /**
     * Renders one category cell in the popup grid and reports taps on its R.id.rel child to the
     * item-child listener.
     */
    private class PopRecyclerViewAdapter extends BaseQuickAdapter<TrainType, BaseViewHolder> {

        PopRecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<TrainType> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainType item) {

            helper.setText(R.id.text, item.getName());
            helper.addOnClickListener(R.id.rel);
            // The checked category is drawn in yellow; other cells keep the layout's text colour.
            if (item.ischeck()) {
                helper.setTextColor(R.id.text, getResources().getColor(R.color.default_yellow));
            }
        }
    }


    /**
     * Renders title and address only and reports taps on the card child.
     */
    private class RecyclerViewAdapter2 extends BaseQuickAdapter<TrainItem, BaseViewHolder> {

        RecyclerViewAdapter2(@LayoutRes int layoutResId, @Nullable List<TrainItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainItem item) {
            helper.setText(R.id.text_title, item.getTitle());
            helper.setText(R.id.text_position, item.getAddress());
            helper.addOnClickListener(R.id.card);
        }
    }

    private class RecyclerViewAdapter extends BaseQuickAdapter<TrainItem, BaseViewHolder> {
        /**
         * Display width in pixels, read once when the adapter is built.
         */
        int width;
        RecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<TrainItem> data, Context context) {
            super(layoutResId, data);
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
             width = wm.getDefaultDisplay().getWidth();
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainItem item) {
            // Null titles and addresses are shown as empty text.
            helper.setText(R.id.text_title, Strings.isNullOrEmpty(item.getTitle()) ? "" : item.getTitle());
            helper.setText(R.id.text_position, Strings.isNullOrEmpty(item.getAddress()) ? "" : item.getAddress());
            // The distance value is shown as is, with a "Km" suffix.
            helper.setText(R.id.distance, item.getDistance()+"Km");
            helper.setText(R.id.text_time, "开课时间：" + DateUtils.getYearDate(item.getStart_date()));
            // Prices are stored in hundredths: a price of 1999 gives 19.99 and is shown as
            // "￥19.99". Any price whose two-decimal form is "0.00" shows the free label instead.
            if (RxUtil.getDoubleDecimal((float) item.getPrice() / 100.0).equals("0.00")) {
                helper.setText(R.id.text_price, "免费");
            } else {
                helper.setText(R.id.text_price, "￥" + RxUtil.getDoubleDecimal(item.getPrice() / 100f));
            }

            // The old price follows the same hundredths rule as the current price.
            if (RxUtil.getDoubleDecimal(item.getOld_price() / 100f).equals("0.00")) {
                helper.setText(R.id.text_old_price, "免费");
            } else {
                helper.setText(R.id.text_old_price, "￥" + RxUtil.getDoubleDecimal(item.getOld_price() / 100f));
            }
            helper.addOnClickListener(R.id.card);
            TextView textView = helper.getView(R.id.text_old_price);
            // Strikes through the old price so it reads as the pre-discount amount.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


            RoundedImageView imageView = helper.getView(R.id.image);

            // Loads the cover image from the item's cover value into the rounded image view.
            Glide.with(mContext).load(item.getCover()).into(imageView);
        }
    }
}
