/*
 * Shows three more sports in the same four-column grid and opens SiteActivity for the tapped one,
 * with location filled in from PositionUtil and every other filter empty. initEventAndData builds
 * the items before reading the location, and the click lambda reads the fields only when tapped.
 */
package haha.client.ui.home;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import haha.client.R;
import haha.client.app.Constants;
import haha.client.base.SimpleFragment;
import haha.client.bean.AllHomeItem;
import haha.client.ui.site.SiteActivity;
import haha.client.widget.PositionUtil;

import java.util.ArrayList;
import java.util.List;

public class AllFragment2 extends SimpleFragment {

    @BindView(R.id.recycler) RecyclerView mRecycler;

    private List<AllHomeItem> mAllHomeItems = new ArrayList<>();
    private RecyclerAdapter mRecyclerAdapter;

    /**
     * Parallel to names: index i of each array must describe the same sport.
     */
    private Integer[] images = {R.mipmap.ic_new_pingpangqiu, R.mipmap.ic_new_bangqiu,
            R.mipmap.ic_new_ganlanqiu};

    private String[] names = {"乒乓球", "棒球", "橄榄球"};
    /**
     * Search filters sent to SiteActivity; all but latitude and longitude stay empty strings.
     */
    private String open = "";
    private String close = "";
    private String data = "";
    private String cate_id = "";
    private String latitude = "";
    private String longitude = "";
    private String keyword = "";
    private String city_id = "";
    private String area_id = "";
    private String capacity = "";
    private String outside = "";
    private String sort = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all2;
    }

    @Override
    protected void initEventAndData() {
        setRecycler();
        getPosition();
    }

    private void setRecycler() {
        // The bound 3 matches both array lengths; a higher bound throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i <3; i++) {
            AllHomeItem allHomeItem = new AllHomeItem();
            allHomeItem.setImage(images[i]);
            allHomeItem.setName(names[i]);
            mAllHomeItems.add(allHomeItem);
        }
        mRecyclerAdapter = new RecyclerAdapter(R.layout.item_fragment_home_all, mAllHomeItems);
        // With three items and four columns, a single row forms with its last cell empty.
        mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecycler.setAdapter(mRecyclerAdapter);
        // Fires only for the rel child registered in convert; position matches names since the
        // items were added in array order.
        mRecyclerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), SiteActivity.class);
            intent.putExtra("open", open);
            intent.putExtra("close", close);
            intent.putExtra("data", data);
            // For example, a tap at position 0 passes names[0] to Constants.getSiteTypeId and
            // sends its result as text.
            intent.putExtra("cate_id", String.valueOf(Constants.getSiteTypeId(names[position])));
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("keyword", keyword);
            intent.putExtra("city_id", city_id);
            intent.putExtra("area_id", area_id);
            intent.putExtra("capacity", capacity);
            intent.putExtra("outside", outside);
            intent.putExtra("sort", sort);
            intent.putExtra("type", names[position]);
            startActivity(intent);
        });
    }

    private void getPosition() {
        PositionUtil positionUtil = new PositionUtil();
        positionUtil.getLngAndLat(getContext());
        // Stored as text through empty-string concatenation, matching the string extras; before
        // this runs both fields stay empty.
        latitude = "" + positionUtil.getLatitude();
        longitude = "" + positionUtil.getLongitude();
    }

    private class RecyclerAdapter extends BaseQuickAdapter<AllHomeItem, BaseViewHolder> {

        RecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<AllHomeItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllHomeItem item) {
            // The sport icon goes in as the background, so it is drawn across the view's whole
            // bounds.
            helper.setBackgroundRes(R.id.image, item.getImage());
            helper.setText(R.id.text_name, item.getName());
            // Without this registration the item child click listener never receives taps on rel.
            helper.addOnClickListener(R.id.rel);
        }
    }
}
