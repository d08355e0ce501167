/*
 * Binds twenty-three views of a MeFragment into its fields and clears them again on unbind. The
 * constructor finds each view by id through the Finder and assigns it directly. unbind checks it
 * has not already run, nulls every field, then forgets the target, so each binding instance
 * supports exactly one unbind.
 */
package haha.client.ui.me;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;
import haha.client.util.MsgView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * Any id absent from source, or holding a view of another class, makes the Finder throw and name
   * the field from the quoted description; fields assigned before it stay set.
   */
  public MeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cardNumber = finder.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    // payNumber and beginNumber are typed as MsgView, so the layout must use that class at these
    // ids.
    target.payNumber = finder.findRequiredViewAsType(source, R.id.pay_number, "field 'payNumber'", MsgView.class);
    target.beginNumber = finder.findRequiredViewAsType(source, R.id.begin_number, "field 'beginNumber'", MsgView.class);
    // Field and id names differ here: refreshLayout comes from R.id.swipe and head from
    // R.id.user_head.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.head = finder.findRequiredViewAsType(source, R.id.user_head, "field 'head'", CircleImageView.class);
    target.balance = finder.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.send = finder.findRequiredViewAsType(source, R.id.send, "field 'send'", LinearLayout.class);
    target.viewMain = finder.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", NestedScrollView.class);
    target.pay = finder.findRequiredViewAsType(source, R.id.pay, "field 'pay'", LinearLayout.class);
    target.begin = finder.findRequiredViewAsType(source, R.id.begin, "field 'begin'", LinearLayout.class);
    target.bill = finder.findRequiredViewAsType(source, R.id.bill, "field 'bill'", LinearLayout.class);
    target.all = finder.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    target.map = finder.findRequiredViewAsType(source, R.id.map, "field 'map'", LinearLayout.class);
    target.comment = finder.findRequiredViewAsType(source, R.id.comment, "field 'comment'", LinearLayout.class);
    target.collect = finder.findRequiredViewAsType(source, R.id.collect, "field 'collect'", LinearLayout.class);
    target.idea = finder.findRequiredViewAsType(source, R.id.idea, "field 'idea'", LinearLayout.class);
    target.set = finder.findRequiredViewAsType(source, R.id.set, "field 'set'", ImageView.class);
    target.coupon = finder.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", LinearLayout.class);
    target.login = finder.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.rootMoney = finder.findRequiredViewAsType(source, R.id.root_money, "field 'rootMoney'", LinearLayout.class);
    target.service = finder.findRequiredViewAsType(source, R.id.service, "field 'service'", LinearLayout.class);
    // statusBar uses the untyped lookup, so any View class at this id is accepted without a type
    // check.
    target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since the first call leaves the target reference null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the fragment keeps no view references after
    // unbind.
    target.cardNumber = null;
    target.payNumber = null;
    target.beginNumber = null;
    target.refreshLayout = null;
    target.head = null;
    target.balance = null;
    target.name = null;
    target.send = null;
    target.viewMain = null;
    target.pay = null;
    target.begin = null;
    target.bill = null;
    target.all = null;
    target.map = null;
    target.comment = null;
    target.collect = null;
    target.idea = null;
    target.set = null;
    target.coupon = null;
    target.login = null;
    target.rootMoney = null;
    target.service = null;
    target.statusBar = null;

    // Dropping the target releases this binding's hold on the fragment and arms the check above.
    this.target = null;
  }
}
