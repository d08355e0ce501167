/*
 * Binds train orders to rows of the uncommented-order list. Text fields come from AllTrainBean,
 * and the status code picks the label from Constants.SITE_ORDER_OTHER, which buttons show, and
 * their colours. The pay field is reassigned at the start of every convert call, and setColor
 * paints that field's background, so setColor affects only the row currently being bound. Only the
 * review button of status 3 sends anything out: it posts a CommentTwo event on RxBus with the
 * row's position.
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
import haha.client.ui.me.rxbus.CommentTwo;
import haha.client.util.DateUtils;
import haha.client.util.RxUtil;

import java.util.List;

import work.wanghao.rxbus2.RxBus;

public class UnCommentTrainOrderAdapter extends BaseQuickAdapter<AllTrainBean, BaseViewHolder> {

  private Context context;
  /**
   * Shared with setColor, this holds the pay button of the most recently bound row, not of any
   * fixed row.
   */
  private TextView pay;

  public UnCommentTrainOrderAdapter(@Nullable List<AllTrainBean> data, Context context) {
    super(R.layout.item_order_uncomment_train, data);
    this.context = context;
  }

  /**
   * Missing fields are cleared, so a recycled row does not keep a stale title, date or order
   * number from its previous item.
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
    // The status code is used directly as an array index, so it must lie within SITE_ORDER_OTHER's
    // bounds or this line throws.
    helper.setText(R.id.status, Constants.SITE_ORDER_OTHER[item.getStatus()]);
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
    // The price is divided by 100.00, so a stored 12345 is formatted from 123.45 before the yuan
    // sign is prefixed.
    helper.setText(R.id.site_money, "¥  " + RxUtil.getSpannable(RxUtil.getDoubleDecimal(
        item.getPrice() / 100.00)));
    // Every branch sets the visibility of both buttons because views are recycled; otherwise a row
    // once bound to a status 0 order would keep showing its buttons.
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
        pay.setOnClickListener(v -> {
        });
      } else if (item.getStatus() == 3) {
        pay.setVisibility(View.VISIBLE);
        pay.setText("立即评价");
        setColor(ContextCompat.getColor(context, R.color.home_red));
        pay.setTextColor(ContextCompat.getColor(context, R.color.home_white));
        lose.setVisibility(View.GONE);
        // The position is read when the click happens, not when the row was bound, so the event
        // carries the row's current place in the list.
        pay.setOnClickListener(v -> {
          RxBus.Companion.get()
              .post(new CommentTwo(helper.getLayoutPosition()));
        });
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
      if (item.getStatus() == 4 || item.getStatus() == 8 || item.getStatus() == 7) {
        status.setTextColor(ContextCompat.getColor(context, R.color.home_gray_two));
      } else {
        status.setTextColor(ContextCompat.getColor(context, R.color.home_red));
      }
    }
  }

  /**
   * Convert must run first, since pay is only set there, and the button's background must be a
   * GradientDrawable or the cast fails.
   */
  public void setColor(int color) {
    GradientDrawable myGrad = (GradientDrawable) pay.getBackground();
    myGrad.setColor(color);
  }
}
