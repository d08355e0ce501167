/*
 * Binds train orders awaiting payment into rows of the item_order_unstart_train layout. Text
 * fields are filled from AllTrainBean, and the status label is looked up in Constants.SITE_ORDER
 * by status code. For status 0 both buttons post RxBus events: cancel ("撤销订单") sends a
 * CancelTrainPayOrder with the order id and row position, and pay ("立即支付") sends a ShowPay with
 * the order id. The status code also decides button visibility and the status text colour.
 * setColor recolours the pay button stored by the latest convert call.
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
import haha.client.rxbus.ShowPay;
import haha.client.ui.me.rxbus.CancelTrainPayOrder;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;

import java.util.List;

import work.wanghao.rxbus2.RxBus;

public class UnPayTrainOrderAdapter extends BaseQuickAdapter<AllTrainBean, BaseViewHolder> {

  private Context context;
  private TextView pay;

  public UnPayTrainOrderAdapter(@Nullable List<AllTrainBean> data, Context context) {
    super(R.layout.item_order_unstart_train, data);
    this.context = context;
  }

  @Override protected void convert(BaseViewHolder helper, AllTrainBean item) {
    pay = helper.getView(R.id.pay);
    TextView lose = helper.getView(R.id.lose);
    TextView status = helper.getView(R.id.status);
    if (!Strings.isNullOrEmpty(item.getTitle())) {
      helper.setText(R.id.name, item.getTitle());
    } else {
      helper.setText(R.id.name, "");
    }
    // The status code indexes SITE_ORDER directly, so a code outside the array's range throws
    // here.
    helper.setText(R.id.status, Constants.SITE_ORDER[item.getStatus()]);
    helper.setText(R.id.time_start, DateUtils.getDate(item.getStart_date()));
    if (!Strings.isNullOrEmpty(item.getOrder_no())) {
      helper.setText(R.id.number, item.getOrder_no());
    } else {
      helper.setText(R.id.number, "");
    }
    helper.setText(R.id.amount, String.valueOf(Strings.isNullOrEmpty(item.getName()) ? "" : item.getName()));
    // Price is stored in hundredths: 250 becomes 2.5, which is formatted and given the yuan sign
    // prefix.
    helper.setText(R.id.site_money, "¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(
        item.getPrice() / 100.00)));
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
          // getLayoutPosition is evaluated at click time, so the posted position matches the row's
          // current slot even after earlier rows are removed.
          RxBus.Companion.get().post(new CancelTrainPayOrder(item.getId(), helper.getLayoutPosition()));
        });
        pay.setOnClickListener(v -> {
          RxBus.Companion.get().post(new ShowPay(item.getId(), 2));
        });
      } else if (item.getStatus() == 3) {
        pay.setVisibility(View.VISIBLE);
        pay.setText("立即评价");
        // Clears any listener left on this recycled view by an earlier status 0 bind, so tapping
        // the review button cannot post a ShowPay for another order.
        pay.setOnClickListener(null);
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
      // Statuses 4, 7 and 8 give grey status text; every other status gets red.
      if (item.getStatus() == 4 || item.getStatus() == 8 || item.getStatus() == 7) {
        status.setTextColor(ContextCompat.getColor(context, R.color.home_gray_two));
      } else {
        status.setTextColor(ContextCompat.getColor(context, R.color.home_red));
      }
    }
  }

  /**
   * This is only valid after convert has assigned pay, and the pay button's background has to be a
   * GradientDrawable for the cast to succeed.
   */
  public void setColor(int color) {
    GradientDrawable myGrad = (GradientDrawable) pay.getBackground();
    myGrad.setColor(color);
  }
}
