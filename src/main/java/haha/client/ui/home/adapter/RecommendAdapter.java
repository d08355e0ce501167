/*
 * Fills item_home_site_activity rows from RecommendBean objects: cover, title, address, distance,
 * a current price and a crossed-out earlier price. Only the first entry of the item's price list
 * is shown, so every bean needs at least one price.
 */
package haha.client.ui.home.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;
import com.makeramen.roundedimageview.RoundedImageView;

import haha.client.R;
import haha.client.bean.RecommendBean;
import haha.client.util.RxUtil;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    public RecommendAdapter(@Nullable List<RecommendBean> data) {
        super(R.layout.item_home_site_activity,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        if (item != null) {
            TextView noMoney = helper.getView(R.id.no_money);
            // Draws the earlier price with a line through it.
            noMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            RoundedImageView imageView=helper.getView(R.id.image);
            if(!Strings.isNullOrEmpty((String) item.getCover()))
                Glide.with(mContext).load(item.getCover()).into(imageView);
            if(!Strings.isNullOrEmpty(item.getTitle()))
                helper.setText(R.id.text_titel,item.getTitle());
            if(!Strings.isNullOrEmpty(item.getAddress()))
                helper.setText(R.id.text_position,item.getAddress());
            helper.setText(R.id.text_km,item.getDistance()+"Km");
            // Prices are stored in hundredths, so 2550 becomes 25.5 before RxUtil.getDoubleDecimal
            // formats it. The float cast makes the division fractional rather than integer
            // division.
            helper.setText(R.id.text_money, RxUtil.getDoubleDecimal((float)item.getPrices().get(0).getPrice()/100));
            helper.setText(R.id.no_money,RxUtil.getDoubleDecimal((float)item.getPrices().get(0).getOld_price()/100));
        }
    }
}
