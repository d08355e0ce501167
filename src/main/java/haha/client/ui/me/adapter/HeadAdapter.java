/*
 * Shows each ShareUser's avatar in a circular image in R.layout.activity_head, cropped to fill. A
 * null user or an empty avatar URL skips the load.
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

import java.util.List;

/**
 * 拼场头像
 */

public class HeadAdapter extends BaseQuickAdapter<ShareUser, BaseViewHolder> {

    private Context context;

    /**
     * context is the scope that Glide loads each avatar with.
     */
    public HeadAdapter(@Nullable List<ShareUser> data, Context context) {
        super(R.layout.activity_head, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareUser item) {
        // With no avatar, the image view is not touched in this bind.
        if (item != null && !Strings.isNullOrEmpty(item.getAvatar())) {
            Glide.with(context)
                    .load(item.getAvatar())
                    .centerCrop().into((CircleImageView) helper.getView(R.id.user_head));
        }
    }
}
