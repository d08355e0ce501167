/*
 * Binds each OfficialBean to an item_official row, showing its cover in a rounded image and its
 * title below. Every row is sized from one shared width: the image becomes a width-by-width
 * square, and the text is limited to that same width so long titles wrap under the picture.
 */
package haha.client.ui.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;
import com.makeramen.roundedimageview.RoundedImageView;

import haha.client.R;
import haha.client.bean.OfficialBean;

import java.util.List;

public class OfficialAdapter extends BaseQuickAdapter<OfficialBean, BaseViewHolder> {

    public OfficialAdapter(@Nullable List<OfficialBean> data) {
        super(R.layout.item_official, data);
    }

    /**
     * Pixel size used for both image sides and for the text width. convert reads it on every bind,
     * so a change through setWidth only affects rows bound afterwards.
     */
    private int width = 100;

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialBean item) {
        RoundedImageView roundimage = helper.getView(R.id.imageView);
        AppCompatTextView textView = helper.getView(R.id.content);
        if (!Strings.isNullOrEmpty((String) item.getCover()))
            Glide.with(mContext).load(item.getCover()).centerCrop().into(roundimage);
        if (!Strings.isNullOrEmpty(item.getTitle()))
            textView.setText(item.getTitle());
        ViewGroup.LayoutParams layoutParams = roundimage.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        roundimage.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = textView.getLayoutParams();
        layoutParams2.width = width;
        textView.setLayoutParams(layoutParams2);
    }
}
