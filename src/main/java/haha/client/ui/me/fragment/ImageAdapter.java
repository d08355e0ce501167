/*
 * Shows a post's images in a list and turns a tap on one into a HotImageClick event on RxBus.
 * Glide loads each row's bitmap asynchronously. The view is tagged with its URL, so a late result
 * can be checked against the item the recycled row now shows.
 */
package haha.client.ui.me.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;

import haha.client.R;
import haha.client.bean.HotImage;
import haha.client.rxbus.HotImageClick;

import java.util.List;

import work.wanghao.rxbus2.RxBus;

public class ImageAdapter extends BaseQuickAdapter<HotImage, BaseViewHolder> {

    private Context context;
    /**
     * Fixed at construction and copied into each HotImageClick this adapter posts, together with
     * the tapped row's layout position.
     */
    int positation;

    public ImageAdapter(@Nullable List<HotImage> data, Context context, int positation) {
        super(R.layout.item_image, data);
        this.context = context;
        this.positation = positation;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotImage item) {
        // Clear the bitmap and click listener left from the row's previous item, so a recycled row
        // shows no stale image while the new one loads.
        helper.setImageBitmap(R.id.image, null);
        helper.getView(R.id.image).setOnClickListener(null);
        helper.getView(R.id.image).setTag(R.id.image, item.getUrl());
        if (!Strings.isNullOrEmpty(item.getUrl())) {
            Glide.with(context).load(item.getUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // If the row was rebound during the load, its tag holds another URL and this
                    // bitmap is dropped. The listener is only set here, so rows with an empty URL,
                    // or still loading, ignore taps.
                    if (!item.getUrl().equals(helper.getView(R.id.image).getTag(R.id.image))) {
                        return;
                    }
                    helper.setImageBitmap(R.id.image, resource);
                    helper.getView(R.id.image).setOnClickListener(v ->
                            RxBus.Companion.get().post(new HotImageClick(positation, helper.getLayoutPosition())));
                }
            });
        }
    }
}
