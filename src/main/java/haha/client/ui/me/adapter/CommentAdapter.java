/*
 * Binds each Comment to a row of R.layout.item_comment with avatar, capped like count, name, date,
 * content and an optional quoted parent comment. Taps change no data here: the comment button and
 * the like icon post events carrying the comment id on the RxBus, and other code reacts to them.
 */
package haha.client.ui.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;
import haha.client.bean.Comment;
import haha.client.rxbus.CancelPrise;
import haha.client.rxbus.Praise;
import haha.client.util.DateUtils;

import java.util.List;

import work.wanghao.rxbus2.RxBus;

/**
 * 评价适配器
 */

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    private Context context;

    public CommentAdapter(@Nullable List<Comment> data, Context context) {
        super(R.layout.item_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        if (item.getUser() != null && !Strings.isNullOrEmpty(item.getUser().getAvatar())) {
            Glide.with(context)
                    .load(item.getUser().getAvatar())
                    .centerCrop().into((CircleImageView) helper.getView(R.id.user_head));
        }

        // Counts above 99 show as "99+", e.g. 150 does, while 99 itself prints in full.
        if (item.getLikes() > 99) {
            helper.setText(R.id.zan, "99+");
        } else {
            helper.setText(R.id.zan, "" + item.getLikes());
        }

        // Each bind sets a fresh listener that captures this item, so a recycled view posts the
        // current row's id.
        helper.getView(R.id.comment).setOnClickListener(v -> {
            haha.client.rxbus.Comment comment = new haha.client.rxbus.Comment(item.getId());
            RxBus.Companion.get().post(comment);
        });

        // A liked comment shows the filled icon, and a tap on it posts CancelPrise; otherwise the
        // tap posts Praise. Each click also swaps the icon at once, while item.isLiked() stays as
        // it was, so the next bind shows the stored flag again.
        if (item.isLiked()) {
            ((ImageView) helper.getView(R.id.zan_image)).setImageResource(R.mipmap.icon_zan_ok);
            helper.getView(R.id.zan_image).setOnClickListener(v ->{
                CancelPrise cancelPrise = new CancelPrise(item.getId());
                RxBus.Companion.get().post(cancelPrise);
                ((ImageView) helper.getView(R.id.zan_image)).setImageResource(R.mipmap.icon_zan);
            });
        } else {
            ((ImageView) helper.getView(R.id.zan_image)).setImageResource(R.mipmap.icon_zan);
            helper.getView(R.id.zan_image).setOnClickListener(v ->{
                Praise praise = new Praise(item.getId());
                RxBus.Companion.get().post(praise);
                ((ImageView) helper.getView(R.id.zan_image)).setImageResource(R.mipmap.icon_zan_ok);
            });
        }

        // Without a nickname a fixed default name is shown, so the field never keeps a recycled
        // value.
        if (item.getUser() != null && !Strings.isNullOrEmpty(item.getUser().getNickname())) {
            helper.setText(R.id.name, item.getUser().getNickname());
        } else {
            helper.setText(R.id.name, "匿名用户");
        }
        helper.setText(R.id.time, DateUtils.getDate(item.getCreated_at()));
        // Content is hidden when empty and shown again otherwise, as rows are recycled.
        if (item != null && !Strings.isNullOrEmpty(item.getContent())) {
            helper.setText(R.id.content, item.getContent());
            helper.getView(R.id.content).setVisibility(View.VISIBLE);
        } else
            helper.getView(R.id.content).setVisibility(View.GONE);

        // The quoted parent text is cleared when absent, so a recycled row shows none.
        if (item != null && item.getParent() != null && !Strings.isNullOrEmpty(item.getParent().getContent())) {
            helper.setText(R.id.parent_content, item.getParent().getContent());
        } else {
            helper.setText(R.id.parent_content, "");
        }

        // The reply block is shown only when the parent author has a nickname; the "回复" label also
        // needs this comment's own nickname. A recycled row shows its root again.
        if (item != null && item.getParent() != null && item.getParent().getUser() != null && !Strings.isNullOrEmpty(item.getParent().getUser().getNickname())) {
            helper.getView(R.id.root).setVisibility(View.VISIBLE);
            if (item.getUser() != null && !Strings.isNullOrEmpty(item.getUser().getNickname())) {
                // If this comment's own author has no nickname, the label is not set and keeps
                // whatever it held before.
                helper.setText(R.id.parent_name, item.getUser().getNickname() + " 回复 " + item.getParent().getUser().getNickname());
            }
        } else {
            helper.getView(R.id.root).setVisibility(View.GONE);
        }


    }
}
