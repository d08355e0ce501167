/*
 * Binds each AllTrainBean to an item_order_train row. One chained series of setText calls fills
 * the title, status label, start date, order number, name and price. The numeric status then
 * selects which buttons show and the status text color. Status 0 shows pay and cancel buttons that
 * post ShowPay and CancelTrainOrder on RxBus. Status 3 shows a comment button that posts
 * CommentFour with the row position, and the listed other statuses hide both buttons. It uses the
 * adapter's inherited mContext, and setColor depends on the pay field set at the start of convert.
 */
package haha.client.ui.me.adapter;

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
import haha.client.bean.AllTrainBean;
import haha.client.rxbus.ShowPay;
import haha.client.ui.me.rxbus.CancelTrainOrder;
import haha.client.ui.me.rxbus.CommentFour;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;

import java.util.List;

import work.wanghao.rxbus2.RxBus;

public class AllTrainOrderAdapter extends BaseQuickAdapter<AllTrainBean, BaseViewHolder> {

    /**
     * The pay button of the row currently being bound, reassigned on each convert call and read by
     * setColor.
     */
    private TextView pay;

    public AllTrainOrderAdapter(@Nullable List<AllTrainBean> data) {
        super(R.layout.item_order_train, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTrainBean item) {
        pay = helper.getView(R.id.pay);
        TextView lose = helper.getView(R.id.lose);
        TextView status = helper.getView(R.id.status);

        // Null or empty strings are replaced with empty text, so a recycled row does not keep
        // another item's values. The status again indexes SITE_ORDER_OTHER directly. The price is
        // divided by 100, so 9900 shows as 99.0 after getDoubleDecimal.
        helper.setText(R.id.name, Strings.isNullOrEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.status, Constants.SITE_ORDER_OTHER[item.getStatus()])
                .setText(R.id.time_start, DateUtils.getYearDate(item.getStart_date()))
                .setText(R.id.number, Strings.isNullOrEmpty(item.getOrder_no()) ? "" : item.getOrder_no())
                .setText(R.id.amount, Strings.isNullOrEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.site_money, "¥ " + RxUtil.getDoubleDecimal(item.getPrice() / 100d));

        // Statuses 7 and 8 hide both buttons and set the gray color here, because the final color
        // check is inside the else branch.
        if (item.getStatus() == 7 || item.getStatus() == 8) {
            pay.setVisibility(View.GONE);
            lose.setVisibility(View.GONE);
            status.setTextColor(ContextCompat.getColor(mContext, R.color.home_gray_two));
        } else {
            if (item.getStatus() == 0) {
                pay.setVisibility(View.VISIBLE);
                lose.setVisibility(View.VISIBLE);
                pay.setText("立即支付");
                lose.setText("撤销订单");
                setColor(ContextCompat.getColor(mContext, R.color.home_red));
                pay.setTextColor(ContextCompat.getColor(mContext, R.color.home_white));
                // getLayoutPosition is evaluated on click, so the cancel event reports where the
                // row sits at that moment.
                lose.setOnClickListener(view -> RxBus.Companion.get().post(
                        new CancelTrainOrder(item.getId(), helper.getLayoutPosition())
                ));
                // Posts the order id with the literal 2; the other two adapters use 1 and 3 for
                // the same event.
                pay.setOnClickListener(v ->
                        RxBus.Companion.get().post(
                                new ShowPay(item.getId(), 2)
                        ));
            } else if (item.getStatus() == 3) {
                pay.setVisibility(View.VISIBLE);
                lose.setVisibility(View.GONE);
                pay.setText("立即评价");
                setColor(ContextCompat.getColor(mContext, R.color.home_red));
                pay.setTextColor(ContextCompat.getColor(mContext, R.color.home_white));
                // CommentFour carries only the row position, so its subscriber finds the order
                // from that index.
                pay.setOnClickListener(v -> RxBus.Companion.get().post(
                        new CommentFour(helper.getLayoutPosition())
                ));
            } else if (item.getStatus() == 4) {
                pay.setVisibility(View.GONE);
                lose.setVisibility(View.GONE);
            } else if (item.getStatus() == 1 || item.getStatus() == 2) {
                lose.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
            } else if (item.getStatus() == 5 || item.getStatus() == 6) {
                // There is no final else, so a status other than 0 through 8 leaves the buttons as
                // the previous bind set them.
                pay.setVisibility(View.GONE);
                lose.setVisibility(View.GONE);
            }
            // Statuses 4, 7 and 8 get gray and the rest red; 7 and 8 never reach this check.
            if (item.getStatus() == 4 || item.getStatus() == 7 || item.getStatus() == 8)
                status.setTextColor(ContextCompat.getColor(mContext, R.color.home_gray_two));
            else status.setTextColor(ContextCompat.getColor(mContext, R.color.home_red));
        }

    }

    private void setColor(int color) {
        // The pay button's background must be a shape drawable for this cast to succeed; only the
        // fill color changes, not the border.
        GradientDrawable myGrad = (GradientDrawable) pay.getBackground();
        myGrad.setColor(color);
    }
}
