/*
 * Binds SiteOrderBean venue bookings into item_order_site rows: the venue, the status label, the
 * date, the order number, the yard count and the price. The status integer indexes the label array
 * and picks which of the two action buttons show, along with their text, colors and click
 * handlers. Button taps post RxBus events carrying the order id or the row's current position, for
 * a subscriber elsewhere to act on. The pay field is reassigned in each convert call, and setColor
 * paints that field, so setColor only affects the row being bound while it is called from inside
 * convert.
 */
package haha.client.ui.me.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Strings;

import haha.client.R;
import haha.client.app.Constants;
import haha.client.bean.SiteOrderBean;
import haha.client.rxbus.ShowPay;
import haha.client.ui.me.rxbus.CancelOrder;
import haha.client.ui.me.rxbus.CommentOne;
import haha.client.ui.me.rxbus.PactBall;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;

import java.util.List;

import work.wanghao.rxbus2.RxBus;

public class SiteOrderAdapter extends BaseQuickAdapter<SiteOrderBean, BaseViewHolder> {
    private Context context;
    /**
     * Holds the pay button of the row bound last; setColor reads it.
     */
    private TextView pay;

    public SiteOrderAdapter(@Nullable List<SiteOrderBean> data, Context context) {
        super(R.layout.item_order_site, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SiteOrderBean item) {
        pay = (TextView) helper.getView(R.id.pay);
        TextView lose = (TextView) helper.getView(R.id.lose);
        TextView status = (TextView) helper.getView(R.id.status);

        if (!Strings.isNullOrEmpty(item.getVenue_name())) {
            helper.setText(R.id.name, item.getVenue_name());
        }

        // The status is used directly as an array index, so it must lie between 0 and the array
        // length minus 1, or ArrayIndexOutOfBoundsException is thrown.
        helper.setText(R.id.status, Constants.SITE_ORDER_OTHER[item.getStatus()]);

        helper.setText(R.id.time_start, DateUtils.getYearDate(item.getCreated_at()));
        if (!Strings.isNullOrEmpty(item.getOrder_no())) {
            helper.setText(R.id.number, item.getOrder_no());
        }
        helper.setText(R.id.amount, "" + item.getYard_count());

        // The amount is in hundredths. Dividing by 100.0 forces floating point, so 12345 becomes
        // 123.45 before RxUtil formats it.
        helper.setText(R.id.site_money, "¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(item.getAmount() / 100.0)));

        // Statuses 7 and 8 hide both buttons.
        if (item.getStatus() == 7 || item.getStatus() == 8) {
            pay.setVisibility(View.GONE);
            lose.setVisibility(View.GONE);
            status.setTextColor(ContextCompat.getColor(context, R.color.home_gray_two));
        } else if (item.getStatus() == 0) {
            pay.setVisibility(View.VISIBLE);
            lose.setVisibility(View.VISIBLE);
            pay.setText("立即支付");
            setColor(ContextCompat.getColor(context, R.color.home_red));
            pay.setTextColor(ContextCompat.getColor(context, R.color.home_white));
            lose.setText("撤销订单");
            lose.setOnClickListener(v -> {
                // The position is read when the click happens, not at bind time, so it stays
                // correct if rows have moved since.
                RxBus.Companion.get().post(new CancelOrder(item.getId(), helper.getLayoutPosition()));
            });

            pay.setOnClickListener(v -> {
                RxBus.Companion.get().post(new ShowPay(item.getId(), 1));
            });
        } else if (item.getStatus() == 3) {
            pay.setVisibility(View.VISIBLE);
            pay.setText("立即评价");
            setColor(ContextCompat.getColor(context, R.color.home_red));
            pay.setTextColor(ContextCompat.getColor(context, R.color.home_white));
            lose.setVisibility(View.GONE);

            pay.setOnClickListener(v -> {
                RxBus.Companion.get().post(new CommentOne(helper.getLayoutPosition()));
            });
        } else if (item.getStatus() == 4) {
            pay.setVisibility(View.GONE);
            lose.setVisibility(View.GONE);
        } else if (item.getStatus() == 1 || item.getStatus() == 2) {
            // Status 2 depends on isShare. The shared state and status 1 clear the click listener,
            // so a recycled row's earlier handler cannot fire.
            if (item.getStatus() == 2) {
                if (!item.isShare()) {
                    pay.setVisibility(View.VISIBLE);
                    pay.setText("约球");
                    setColor(ContextCompat.getColor(context, R.color.home_red));
                    pay.setTextColor(ContextCompat.getColor(context, R.color.home_white));

                    pay.setOnClickListener(v -> {
                        RxBus.Companion.get().post(new PactBall(helper.getLayoutPosition()));
                    });
                } else {
                    pay.setVisibility(View.VISIBLE);
                    pay.setText("已约球");
                    setColor(ContextCompat.getColor(context, R.color.home_gray));
                    pay.setTextColor(ContextCompat.getColor(context, R.color.home_gray_two));
                    pay.setOnClickListener(null);
                }

            } else {
                pay.setVisibility(View.VISIBLE);
                pay.setText("接受中");
                setColor(ContextCompat.getColor(context, R.color.home_red));
                pay.setTextColor(ContextCompat.getColor(context, R.color.home_white));
                pay.setOnClickListener(null);
            }

            lose.setVisibility(View.GONE);

        } else {
            // Any status not handled above hides both buttons.
            lose.setVisibility(View.GONE);
            pay.setVisibility(View.GONE);
        }

        // The label is gray for statuses 4, 7 and 8 and red for all others, so every bind resets
        // its color.
        if (item.getStatus() == 4 || item.getStatus() == 7 || item.getStatus() == 8) {
            status.setTextColor(ContextCompat.getColor(context, R.color.home_gray_two));
        } else {
            status.setTextColor(ContextCompat.getColor(context, R.color.home_red));
        }
    }

    /**
     * Changes the pay button's background fill. This assumes the background is a GradientDrawable
     * and makes the drawable private to this view before changing it.
     */
    public void setColor(int color) {
        // Because this acts on the pay field, the color lands on the button of the row currently
        // in convert.
        GradientDrawable myGrad = (GradientDrawable) pay.getBackground().mutate();
        myGrad.setColor(color);
    }
}
