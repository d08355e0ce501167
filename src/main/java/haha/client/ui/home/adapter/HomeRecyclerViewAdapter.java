/*
 * Binds a list of home items to recycler rows, writing each item's name, a bracketed address with
 * its distance in km, and a network image. The constructor reads the screen width once. Each row's
 * image height is then derived from that width before Glide loads the picture, so every row's
 * image has the same height.
 */
package haha.client.ui.home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import haha.client.R;
import haha.client.bean.HomeItem;
import haha.client.util.RxUtil;

import java.util.List;

public class HomeRecyclerViewAdapter extends BaseQuickAdapter<HomeItem,BaseViewHolder> {
    private Context mContext;
    int width;
    public HomeRecyclerViewAdapter(@LayoutRes int layoutResId, @Nullable List<HomeItem> data, Context context)
    {
        super(layoutResId,data);
        mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The width is read once here, so a later change in screen width does not affect rows
        // bound afterwards.
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItem item)
    {

        helper.setText(R.id.text_title,item.getName());

        // The address is wrapped in 【】 brackets, and the distance is formatted by
        // RxUtil.getDoubleDecimal before "km" is added.
        helper.setText(R.id.text_content,"【"+item.getAddress()+"】"+ RxUtil.getDoubleDecimal(item.getDistance())+"km");
        ImageView imageView = helper.getView(R.id.image);
        // image height follows the screen width at a 375:280 ratio
        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        // Integer math truncates the result; for example, a width of 1080 gives 1080*280 = 302400,
        // and 302400/375 = 806.
        para.height= width*280/375;
        imageView.setLayoutParams(para);
        // The image is set after the height so Glide loads into a view that already has its final
        // size.
        Glide.with(mContext).load(item.getImage()).into(imageView);
    }

}
