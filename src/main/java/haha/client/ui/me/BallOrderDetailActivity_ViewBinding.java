/*
 * Butter Knife view binding for BallOrderDetailActivity. The constructor looks up each required
 * view in source by resource id and stores it in the matching field of target. unbind clears those
 * fields again. It may run once per binding, and afterwards the instance holds no target.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.hdodenhof.circleimageview.CircleImageView;

import haha.client.R;

/**
 * T lets one binding serve BallOrderDetailActivity and any subclass, since every field is written
 * through the declared type.
 */
public class BallOrderDetailActivity_ViewBinding<T extends BallOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view is not of
   * the given class. The quoted string names the field in that error, so a layout mismatch fails
   * at bind time instead of leaving a null field.
   */
  public BallOrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootCollect = finder.findRequiredViewAsType(source, R.id.root_collect, "field 'rootCollect'", RelativeLayout.class);
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    // Several fields read ids with other names: detail reads R.id.address, time, collect and site
    // read the site_* ids, and no, money and orderTime read the order_site_* ids, so a layout
    // change must follow the id, not the field name.
    target.detail = finder.findRequiredViewAsType(source, R.id.address, "field 'detail'", TextView.class);
    target.tvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.viewMain = finder.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RelativeLayout.class);
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.site_time, "field 'time'", TextView.class);
    target.collect = finder.findRequiredViewAsType(source, R.id.site_status, "field 'collect'", TextView.class);
    target.site = finder.findRequiredViewAsType(source, R.id.site_site, "field 'site'", TextView.class);
    target.no = finder.findRequiredViewAsType(source, R.id.order_site_time, "field 'no'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.order_site_status, "field 'money'", TextView.class);
    target.orderTime = finder.findRequiredViewAsType(source, R.id.order_site_site, "field 'orderTime'", TextView.class);
    target.style = finder.findRequiredViewAsType(source, R.id.order_pay_type, "field 'style'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.order_pay_status, "field 'status'", TextView.class);
    // statusOne is bound as a RelativeLayout while statusTwo and statusThree are TextViews, so the
    // activity's field types must match these classes or the cast check fails.
    target.statusOne = finder.findRequiredViewAsType(source, R.id.status_one, "field 'statusOne'", RelativeLayout.class);
    target.statusThree = finder.findRequiredViewAsType(source, R.id.status_three, "field 'statusThree'", TextView.class);
    target.statusTwo = finder.findRequiredViewAsType(source, R.id.status_two, "field 'statusTwo'", TextView.class);
    target.statusOneCancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'statusOneCancel'", TextView.class);
    target.pay = finder.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    // viewNo is only checked for presence and kept as a plain View, with no class check.
    target.viewNo = finder.findRequiredView(source, R.id.view_no, "field 'viewNo'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance fails here, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rootCollect = null;
    target.sex = null;
    target.detail = null;
    target.tvToolbar = null;
    target.image = null;
    target.name = null;
    target.phone = null;
    target.viewMain = null;
    target.message = null;
    target.time = null;
    target.collect = null;
    target.site = null;
    target.no = null;
    target.money = null;
    target.orderTime = null;
    target.style = null;
    target.status = null;
    target.statusOne = null;
    target.statusThree = null;
    target.statusTwo = null;
    target.statusOneCancel = null;
    target.pay = null;
    target.viewNo = null;

    // Dropping the reference lets the activity and its views be collected even while this binding
    // object is still held.
    this.target = null;
  }
}
