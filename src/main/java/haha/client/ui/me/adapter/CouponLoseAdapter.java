/*
 * Binds each CouponBean in the unusable list to R.layout.item_coupon_lose, using the same fields
 * and rules as the usable list. A null item leaves the row unbound.
 */
package haha.client.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;

import haha.client.R;
import haha.client.bean.CouponBean;
import haha.client.util.DateUtils;

import java.util.List;

/**
 * 不可使用的优惠卷子
 */

public class CouponLoseAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {


    public CouponLoseAdapter(@Nullable List<CouponBean> data) {
        super(R.layout.item_coupon_lose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        if (item != null) {
            // The amount is divided by 100 and shown as text. With an integer amount the division
            // drops the remainder, e.g. 999 shows 9.
            helper.setText(R.id.price, item.getAmount()/100 + "");
            // An empty description or name leaves those views as they were.
            if (!Strings.isNullOrEmpty(item.getDesc())) {
                helper.setText(R.id.description, item.getDesc());
            }
            if (!Strings.isNullOrEmpty(item.getName())) {
                helper.setText(R.id.state, item.getName());
            }
            helper.setText(R.id.time, DateUtils.getYearDate(item.getStart_time()) + " - " + DateUtils.getYearDate(item.getEnd_time()));
        }
    }
}
