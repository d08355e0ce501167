/*
 * Binds a TrainOrderDetailActivity's view fields to views found by resource ID and releases them
 * later. The constructor asks the Finder for each ID in turn and assigns the result directly to
 * the activity, which it keeps in target. unbind() nulls exactly those fields and then target. The
 * constructor must come first, and unbind() may succeed only once.
 */
package haha.client.ui.me;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class TrainOrderDetailActivity_ViewBinding<T extends TrainOrderDetailActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind(). A null value marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * Each typed lookup checks both that the ID exists in the source and that the view has the given
   * class, and throws otherwise. If a lookup throws part way through, the earlier fields are
   * already assigned and the later ones are not.
   */
  public TrainOrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.createTime = finder.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // image is looked up as AppCompatImageView, so a plain ImageView at R.id.image would fail the
    // type check.
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.favorable = finder.findRequiredViewAsType(source, R.id.favorable, "field 'favorable'", TextView.class);
    target.reality = finder.findRequiredViewAsType(source, R.id.reality, "field 'reality'", TextView.class);
    // weixin and zhifubao are looked up as RelativeLayout containers, not as the radio buttons
    // bound further down.
    target.weixin = finder.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", RelativeLayout.class);
    target.zhifubao = finder.findRequiredViewAsType(source, R.id.zhifubao, "field 'zhifubao'", RelativeLayout.class);
    target.remainTime = finder.findRequiredViewAsType(source, R.id.remain_time, "field 'remainTime'", TextView.class);
    target.moneyTotal = finder.findRequiredViewAsType(source, R.id.money_total, "field 'moneyTotal'", TextView.class);
    target.userInfo = finder.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", RelativeLayout.class);
    target.okPay = finder.findRequiredViewAsType(source, R.id.ok_pay, "field 'okPay'", TextView.class);
    target.rootPayType = finder.findRequiredViewAsType(source, R.id.root_pay_type, "field 'rootPayType'", RelativeLayout.class);
    target.agreement = finder.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    target.rootPay = finder.findRequiredViewAsType(source, R.id.root_pay, "field 'rootPay'", RelativeLayout.class);
    target.contact = finder.findRequiredViewAsType(source, R.id.contact, "field 'contact'", RelativeLayout.class);
    target.info = finder.findRequiredViewAsType(source, R.id.info, "field 'info'", RelativeLayout.class);
    // cancel is read from R.id.textView6. The ID shares nothing with the field name, so renaming
    // the layout ID requires changing this line.
    target.cancel = finder.findRequiredViewAsType(source, R.id.textView6, "field 'cancel'", TextView.class);
    target.okFinish = finder.findRequiredViewAsType(source, R.id.ok_finish, "field 'okFinish'", TextView.class);
    target.okMoney = finder.findRequiredViewAsType(source, R.id.ok_money, "field 'okMoney'", TextView.class);
    target.okStatus = finder.findRequiredViewAsType(source, R.id.ok_status, "field 'okStatus'", TextView.class);
    target.okName = finder.findRequiredViewAsType(source, R.id.ok_name, "field 'okName'", TextView.class);
    target.okReimburse = finder.findRequiredViewAsType(source, R.id.ok_reimburse, "field 'okReimburse'", TextView.class);
    target.okTime = finder.findRequiredViewAsType(source, R.id.ok_time, "field 'okTime'", TextView.class);
    target.okAddress = finder.findRequiredViewAsType(source, R.id.ok_address, "field 'okAddress'", TextView.class);
    target.viewMain = finder.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RelativeLayout.class);
    // The two radio buttons come from check1 and check2 and must be AppCompatRadioButton instances
    // at those IDs.
    target.mAppCompatRadioButton1 = finder.findRequiredViewAsType(source, R.id.check1, "field 'mAppCompatRadioButton1'", AppCompatRadioButton.class);
    target.mAppCompatRadioButton2 = finder.findRequiredViewAsType(source, R.id.check2, "field 'mAppCompatRadioButton2'", AppCompatRadioButton.class);
    // viewNo uses the untyped lookup, so a view of any type at view_no is accepted.
    target.viewNo = finder.findRequiredView(source, R.id.view_no, "field 'viewNo'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled so the activity no longer references these
    // views, and later reads of them return null.
    target.toolbar = null;
    target.tvToolbar = null;
    target.number = null;
    target.status = null;
    target.createTime = null;
    target.name = null;
    target.image = null;
    target.describe = null;
    target.time = null;
    target.address = null;
    target.totalMoney = null;
    target.message = null;
    target.favorable = null;
    target.reality = null;
    target.weixin = null;
    target.zhifubao = null;
    target.remainTime = null;
    target.moneyTotal = null;
    target.userInfo = null;
    target.okPay = null;
    target.rootPayType = null;
    target.agreement = null;
    target.rootPay = null;
    target.contact = null;
    target.info = null;
    target.cancel = null;
    target.okFinish = null;
    target.okMoney = null;
    target.okStatus = null;
    target.okName = null;
    target.okReimburse = null;
    target.okTime = null;
    target.okAddress = null;
    target.viewMain = null;
    target.mAppCompatRadioButton1 = null;
    target.mAppCompatRadioButton2 = null;
    target.viewNo = null;

    // target is dropped only after the fields, so the guard above catches any later call.
    this.target = null;
  }
}
