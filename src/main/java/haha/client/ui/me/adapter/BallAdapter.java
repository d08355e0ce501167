/*
 * Binds each BallBean to a row of R.layout.activity_ball_content: the owner's avatar, the venue
 * name, one line joining the time range and the share price, and the description with a
 * joined/capacity count. A single StringBuffer is shared by every bind, which clears and refills
 * it, so rows must be bound one at a time, as the list does on the main thread.
 */
package haha.client.ui.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;
import haha.client.bean.BallBean;
import haha.client.util.RxUtil;

import java.util.List;

/**
 * 拼场
 */

public class BallAdapter extends BaseQuickAdapter<BallBean, BaseViewHolder>{

    private Context context;

    /**
     * Scratch buffer shared by every bind. convert empties it first so that one row's time range
     * never carries into the next.
     */
    StringBuffer info;
    public BallAdapter(@Nullable List<BallBean> data, Context context) {
        super(R.layout.activity_ball_content, data);
        this.context = context;
        info = new StringBuffer();
    }

    @Override
    protected void convert(BaseViewHolder helper, BallBean item) {
        info.setLength(0);
        if (item != null) {
            if (item.getUser() != null && !Strings.isNullOrEmpty(item.getUser().getAvatar())) {
                Glide.with(context)
                        .load(item.getUser().getAvatar())
                        .centerCrop()
                        .into((CircleImageView) helper.getView(R.id.user_head));
            } else {
                // With no avatar, the gray placeholder is loaded so that a recycled row does not
                // keep another user's picture.
                Glide.with(context).load((String) null).placeholder(R.color.home_gray).into((CircleImageView) helper.getView(R.id.user_head));
            }
            if (!Strings.isNullOrEmpty(item.getVenue_name())) {
                helper.setText(R.id.name, item.getVenue_name());
            }
            if (!Strings.isNullOrEmpty(item.getMin_time())) {
                info.append(item.getMin_time());
            }
            if (!Strings.isNullOrEmpty(item.getMax_time())) {
                // If only the max time is present, the text starts with the dash.
                info.append(" - " + item.getMax_time());
            }
            // share_price is divided by 100.0 before formatting, e.g. 2550 becomes 25.5. The time
            // text and the price are joined by four spaces.
            helper.setText(R.id.time, info + "    " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(item.getShare_price() / 100.0)));
        }
        // A null item or an empty description clears the content and people text of a recycled row.
        if (item != null && !Strings.isNullOrEmpty(item.getShare_desc())) {
            helper.setText(R.id.content, item.getShare_desc());
            helper.setText(R.id.people, item.getJoined_count() + "/" + item.getShare_capacity());
        } else {
            helper.setText(R.id.content, "");
            helper.setText(R.id.people, "");
        }

    }
}
