/*
 * Adapts SiteManagementTypeItem entries to rows built from the given layout resource.
 */
package haha.client.ui.site.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import haha.client.bean.SiteManagementTypeItem;

import java.util.List;

public class SiteManagementTypeAddAdapter extends BaseQuickAdapter<SiteManagementTypeItem, BaseViewHolder> {

    public SiteManagementTypeAddAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * No item fields are written to the row, so every row renders its layout unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, SiteManagementTypeItem item) {
    }
}
