/*
 * Provides one banner page: createView builds a centre-cropped ImageView and keeps it, and onBind
 * has Glide load the bound string into that kept view.
 */
package haha.client.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One banner page of HomeTrainFragment: an image loaded from its URL.
 */
public class BannerViewHolder implements MZViewHolder<String> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // mImageView is set only in createView, so this call needs createView to have run on this
        // holder.
        Glide.with(context).load(data).centerCrop().into(mImageView);
    }
}
