package haha.client.ui.site.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import haha.client.R;

import java.util.List;

/**
 * Text cells of the booking grid: the court numbers across the top and the times down the side.
 */
public class SiteManagementHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SiteManagementHeadAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.textView, item);
    }
}
