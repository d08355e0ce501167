/*
 * Binds SprkeBean messages into item_leave rows with the poster's avatar, nickname, time and text.
 * Tapping the comment view posts a Speak event carrying the message id on RxBus. When the
 * message's parent has a user with a nickname, the reply header and the parent's text are also
 * shown.
 */
package haha.client.ui.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;
import haha.client.bean.SprkeBean;
import haha.client.rxbus.Speak;
import haha.client.util.DateUtils;

import java.util.List;

import work.wanghao.rxbus2.RxBus;

public class SpeakeAdapter extends BaseQuickAdapter<SprkeBean, BaseViewHolder> {

    private Context context;

    public SpeakeAdapter(@Nullable List<SprkeBean> data, Context context) {
        super(R.layout.item_leave, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SprkeBean item) {

        if (item != null) {
            // The listener is set again on every bind so that it captures this row's id; a
            // recycled row never posts the id of its previous message.
            helper.getView(R.id.comment).setOnClickListener(v -> {
                RxBus.Companion.get().post(new Speak(item.getId()));
            });

            // DateUtils.getTime is used here, while the other adapters in this package use getDate
            // or getYearDate.
            helper.setText(R.id.time, DateUtils.getTime(item.getCreated_at()));

            if (item.getUser() != null) {
                if (!Strings.isNullOrEmpty(item.getUser().getAvatar())) {
                    Glide.with(context).load(item.getUser().getAvatar()).centerCrop().into((CircleImageView) helper.getView(R.id.user_head));
                } else {
                    // Loading null with a placeholder shows the default avatar and replaces any
                    // image left in a recycled view.
                    Glide.with(context).load((String) null).placeholder(R.mipmap.icon_touxiang).into((CircleImageView) helper.getView(R.id.user_head));
                }
                if (!Strings.isNullOrEmpty(item.getUser().getNickname())) {
                    helper.setText(R.id.name, item.getUser().getNickname());
                } else {
                    helper.setText(R.id.name, "");
                }
            }

            // The text is only written when it is non-empty.
            if (!Strings.isNullOrEmpty(item.getContent())) {
                helper.setText(R.id.content, item.getContent());
            }
        }

        // The reply header needs both nicknames. If the parent's nickname is missing, the root
        // view is hidden; otherwise it is shown again, including on a recycled row.
        if (item != null && item.getParent() != null && item.getParent().getUser() != null && !Strings.isNullOrEmpty(item.getParent().getUser().getNickname())) {
            helper.getView(R.id.root).setVisibility(View.VISIBLE);
            if (item.getUser() != null && !Strings.isNullOrEmpty(item.getUser().getNickname())) {
                // The header reads "poster 回复 parent"; it is written only when the poster also has
                // a nickname.
                helper.setText(R.id.parent_name, item.getUser().getNickname() + " 回复 " + item.getParent().getUser().getNickname());
            }
        } else {
            helper.getView(R.id.root).setVisibility(View.GONE);
        }

        // The parent's text is written only when it is present, whether or not the header is
        // visible.
        if (item != null && item.getParent() != null && !Strings.isNullOrEmpty(item.getParent().getContent())) {
            helper.setText(R.id.parent_content, item.getParent().getContent());
        }
    }
}
