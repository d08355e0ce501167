/*
 * Binds TrainItem records to item_train cards: title, address, start date, current and earlier
 * price, and cover image. Clicks on the card view are registered as child clicks. They therefore
 * reach the adapter's child-click listener, together with the row position, rather than its plain
 * item-click listener.
 */
package haha.client.ui.home.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import haha.client.R;
import haha.client.bean.TrainItem;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;

import java.util.List;

public class SearchTrainAdapter extends BaseQuickAdapter<TrainItem, BaseViewHolder> {
    public SearchTrainAdapter(@Nullable List<TrainItem> data) {
        super(R.layout.item_train, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainItem item) {
        helper.setText(R.id.text_title, item.getTitle());
        helper.setText(R.id.text_position, item.getAddress());
        helper.setText(R.id.text_time, "开课时间：" + DateUtils.getYearDate(item.getStart_date()));
        // Price is in hundredths. A value that formats to "0.00", such as 0, shows the free label
        // instead of a currency amount. The earlier price below follows the same rule.
        if(RxUtil.getDoubleDecimal((float) item.getPrice() / 100.0).equals("0.00")){
            helper.setText(R.id.text_price,"免费");
        }else{
            helper.setText(R.id.text_price, "￥"+ RxUtil.getDoubleDecimal(item.getPrice() / 100f));
        }
        if(RxUtil.getDoubleDecimal(item.getOld_price() / 100f).equals("0.00")){
            helper.setText(R.id.text_old_price,"免费");
        }else{
            helper.setText(R.id.text_old_price, "￥"+ RxUtil.getDoubleDecimal(item.getOld_price() / 100f));
        }
        helper.addOnClickListener(R.id.card);
        TextView textView=helper.getView(R.id.text_old_price);
        //贯穿线
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        RoundedImageView imageView = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getCover()).into(imageView);
    }
}
