/*
 * Each row shows only the bean's city text in R.id.tvCity, so any layoutId passed in must contain
 * that view; list handling comes from CommonAdapter.
 */
package haha.client.ui.home.adapter;

import android.content.Context;

import haha.client.R;
import haha.client.bean.MeiTuanBean;
import haha.client.widget.ViewHolder;

import java.util.List;

/**
 * City rows of the PositionActivity index list.
 */
public class MeituanAdapter extends CommonAdapter<MeiTuanBean> {

    public MeituanAdapter(Context context, int layoutId, List<MeiTuanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, MeiTuanBean meiTuanBean) {
        holder.setText(R.id.tvCity, meiTuanBean.getCity());
    }
}
