/*
 * Binds each yard slot to a row showing a one-hour time range and the yard number. It registers
 * R.id.lin as a clickable child, so taps on it reach the adapter's item-child click listener.
 */
package haha.client.ui.site.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import haha.client.R;
import haha.client.bean.SiteManagementItem;

import java.util.List;

public class SiteManagementBottomAdapter extends BaseQuickAdapter<SiteManagementItem.Yards, BaseViewHolder> {

    public SiteManagementBottomAdapter(@LayoutRes int layoutResId, @Nullable List<SiteManagementItem.Yards> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteManagementItem.Yards item) {
        helper.addOnClickListener(R.id.lin);
        String time;
        // The first two characters of getTime() are parsed as the hour, and the end time is that
        // hour plus one. Below 9 the end hour has one digit, so a 0 is prepended: "08:00" gives
        // "08:00-09:00". Hour 9 takes the else branch and gives "09:00-10:00", and "10:00" gives
        // "10:00-11:00". A time shorter than two characters, or with no digits there, throws.
        if (Integer.parseInt(item.getTime().substring(0, 2)) < 9) {
            time = "" + (Integer.parseInt(item.getTime().substring(0, 2)) + 1);
            time = item.getTime() + "-" + "0" + time + ":00";
        } else {
            time = "" + (Integer.parseInt(item.getTime().substring(0, 2)) + 1);
            time = item.getTime() + "-" + time + ":00";
        }

        helper.setText(R.id.text_time, time);
        helper.setText(R.id.text_content, item.getNum() + "号场馆");
    }
}
