/*
 * Adapts a list of SiteManagementTypeItem to rows of the given layout.
 */
package haha.client.ui.site.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import haha.client.bean.SiteManagementTypeItem;

import java.util.List;

public class SiteManagementTypeAdapter extends BaseQuickAdapter<SiteManagementTypeItem, BaseViewHolder> {

    public SiteManagementTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * convert binds nothing, so each row shows only what its layout defines.
     */
    @Override
    protected void convert(BaseViewHolder helper, SiteManagementTypeItem item) {
    }
}
