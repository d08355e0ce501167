/*
 * Binds train orders into rows of item_order_unstart_train. The status label comes from
 * Constants.SITE_ORDER, the start date and order number are cleared when absent, and the price is
 * shown from hundredths. The status code decides which of the pay and cancel buttons show and
 * which colour the status text takes. No event is posted from any button here. The pay field is
 * refreshed by each convert call, so setColor, which tints its GradientDrawable background, acts
 * on the row being bound.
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
import haha.client.bean.AllTrainBean;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;

import java.util.List;

public class UnStartTrainOrderAdapter extends BaseQuickAdapter<AllTrainBean, BaseViewHolder> {

  private Context context;
  /**
   * Pay button of the last bound row; setColor reads it.
   */
  private TextView pay;

  public UnStartTrainOrderAdapter(@Nullable List<AllTrainBean> data, Context context) {
    super(R.layout.item_order_unstart_train, data);
    this.context = context;
  }

  /**
   * Text views are cleared when data is absent, so recycled rows do not show leftover text from an
   * earlier item.
   */
  @Override protected void convert(BaseViewHolder helper, AllTrainBean item) {
    pay = helper.getView(R.id.pay);
    TextView lose = helper.getView(R.id.lose);
    TextView status = helper.getView(R.id.status);
    if (!Strings.isNullOrEmpty(item.getTitle())) {
      helper.setText(R.id.name, item.getTitle());
    } else {
      helper.setText(R.id.name, "");
    }
    // The status works as an index into SITE_ORDER, so it has to lie between zero and the array
    // length minus one.
    helper.setText(R.id.status, Constants.SITE_ORDER[item.getStatus()]);
    if (item.getStart_date() != null) {
      helper.setText(R.id.time_start, DateUtils.getDate(item.getStart_date()));
    } else {
      helper.setText(R.id.time_start, "");
    }
    if (!Strings.isNullOrEmpty(item.getOrder_no())) {
      helper.setText(R.id.number, item.getOrder_no());
    } else {
      helper.setText(R.id.number, "");
    }
    helper.setText(R.id.amount, String.valueOf(Strings.isNullOrEmpty(item.getName()) ? "" : item.getName()));
    // For a price of 9900 the division yields 99.0, which the RxUtil helpers format before the
    // yuan sign is added.
    helper.setText(R.id.site_money, "¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(
        item.getPrice() / 100.00)));
    // Statuses 7 and 8 hide both buttons and grey the label. Status 0 shows pay and cancel, 3
    // shows only the review button ("立即评价"), and all others hide both.
    if (item.getStatus() == 7 || item.getStatus() == 8) {
      pay.setVisibility(View.GONE);
      lose.setVisibility(View.GONE);
      status.setTextColor(ContextCompat.getColor(context, R.color.home_gray_two));
    } else {
      if (item.getStatus() == 0) {
        pay.setVisibility(View.VISIBLE);
        lose.setVisibility(View.VISIBLE);
        pay.setText("立即支付");
        setColor(ContextCompat.getColor(context, R.color.home_red));
        pay.setTextColor(ContextCompat.getColor(context, R.color.home_white));
        lose.setText("撤销订单");
        lose.setOnClickListener(v -> {
        });
      } else if (item.getStatus() == 3) {
        pay.setVisibility(View.VISIBLE);
        pay.setText("立即评价");
        setColor(ContextCompat.getColor(context, R.color.home_red));
        pay.setTextColor(ContextCompat.getColor(context, R.color.home_white));
        lose.setVisibility(View.GONE);
      } else if (item.getStatus() == 4) {
        pay.setVisibility(View.GONE);
        lose.setVisibility(View.GONE);
      } else if (item.getStatus() == 1 || item.getStatus() == 2) {
        lose.setVisibility(View.GONE);
        pay.setVisibility(View.GONE);
      } else {
        lose.setVisibility(View.GONE);
        pay.setVisibility(View.GONE);
      }
      // Resets the label colour on every bind; otherwise a recycled row would keep the grey or red
      // of its former item.
      if (item.getStatus() == 4 || item.getStatus() == 8 || item.getStatus() == 7) {
        status.setTextColor(ContextCompat.getColor(context, R.color.home_gray_two));
      } else {
        status.setTextColor(ContextCompat.getColor(context, R.color.home_red));
      }
    }
  }

  /**
   * Depends on pay having been set by convert, and throws ClassCastException if the button
   * background is not a GradientDrawable.
   */
  public void setColor(int color) {
    GradientDrawable myGrad = (GradientDrawable) pay.getBackground();
    myGrad.setColor(color);
  }
}
