/*
 * Binds each CollectBean to a row of R.layout.item_collect_one, showing an image, name, address,
 * starting price, star rating and distance in kilometres. The image, name and address are set only
 * when non-empty, while the price, rating and distance are set on every bind.
 */
package haha.client.ui.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.google.common.base.Strings;

import haha.client.R;
import haha.client.bean.CollectBean;
import haha.client.util.RxUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的收藏的球场
 */

public class CollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    private Context context;

    public CollectAdapter(@Nullable List<CollectBean> data, Context context) {
        super(R.layout.item_collect_one, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean item) {

        if (!Strings.isNullOrEmpty(item.getImage())) {
            Glide.with(context)
                    .load(item.getImage())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.image));
        }
        if (!Strings.isNullOrEmpty(item.getName())) {
            helper.setText(R.id.name, item.getName());
        }
        if (!Strings.isNullOrEmpty(item.getAddress())) {
            helper.setText(R.id.address, item.getAddress());
        }
        // The price is divided by 100 before formatting and then wrapped as "¥ … 起".
        helper.setText(R.id.money, "¥ " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(item.getPrice() / 100.0f)) + " 起");
        XLHRatingBar xlhRatingBar = helper.getView(R.id.ratingBar);
        // The star count is the first character of the score's decimal text, e.g. a score printed
        // as 4.5 gives 4. That text must start with a digit, or Integer.valueOf throws.
        xlhRatingBar.setCountSelected(Integer.valueOf(String.valueOf(item.getScore()).substring(0, 1)));

        // The leading zero digit in the pattern keeps the zero for a distance under one kilometre,
        // e.g. 0.35.
        DecimalFormat df = new DecimalFormat("0.##");
        // The distance is divided by 1000, e.g. 1234 becomes 1.234 and prints as 1.23Km.
        double distance = (double) item.getDistance() / 1000;
        helper.setText(R.id.distance, df.format(distance) + "Km");
    }

}
