/*
 * Binds each HistoryBean to a row of R.layout.item_collect, showing the creation date, a price and
 * the title in the user view. A null item leaves the row unbound.
 */
package haha.client.ui.me.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;

import haha.client.R;
import haha.client.bean.HistoryBean;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {
    private Context context;

    public HistoryAdapter(@Nullable List<HistoryBean> data, Context context) {
        super(R.layout.item_collect, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryBean item) {
        if (item != null) {
            helper.setText(R.id.time, DateUtils.getDate(item.getCreated_at()));
            // The price is divided by 100f before RxUtil formats it, e.g. 1999 becomes 19.99.
            helper.setText(R.id.money, RxUtil.getSpannable(RxUtil.getDoubleDecimal(item.getPrice()/100f)));
            // An empty title leaves the user view unchanged.
            if (!Strings.isNullOrEmpty(item.getTitle())) {
                helper.setText(R.id.user, item.getTitle());
            }

        }
    }
}
