/*
 * Shows shared users as rows with a round avatar loaded by Glide and a nickname. Taps on the phone
 * view become BallPhone events on RxBus carrying the row's position.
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
import haha.client.bean.ShareUser;
import haha.client.rxbus.BallPhone;

import java.util.List;

import work.wanghao.rxbus2.RxBus;

public class UserAdapter extends BaseQuickAdapter<ShareUser, BaseViewHolder> {
    private Context context;

    public UserAdapter(@Nullable List<ShareUser> data,Context context) {
        super(R.layout.activity_user, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareUser item) {
        // The listener is replaced on each bind and reads the layout position on click, so it
        // reports the row's current slot.
        helper.getView(R.id.dianhua).setOnClickListener(view ->
                RxBus.Companion.get().post(new BallPhone(helper.getLayoutPosition())));

            // A null item leaves the row's image and name as the recycled view last had them.
            if(item!=null){
                if (!Strings.isNullOrEmpty(item.getAvatar())) {
                    // The avatar is loaded only when a URL exists; otherwise the grey placeholder is shown.
                    Glide.with(context).load(item.getAvatar())
                            .centerCrop()
                            .into((CircleImageView) helper.getView(R.id.user_head));
                } else {
                    // Loading null with a placeholder replaces any earlier avatar request on this
                    // view, so a recycled row shows grey instead of another user's picture.
                    Glide.with(context).load((String) null)
                            .placeholder(R.color.home_gray)
                            .into((CircleImageView) helper.getView(R.id.user_head));
                }
                if (!Strings.isNullOrEmpty(item.getNickname())) {
                    helper.setText(R.id.name, item.getNickname());
                } else {
                    helper.setText(R.id.name, "");
                }

            }



    }
}
