/*
 * Binds a SiteOrderDetailActivity's view fields to views found by resource ID and later releases
 * them. The constructor resolves each ID through the Finder, writes the result into the activity
 * and keeps the activity in target. unbind() nulls the same fields and then target, so it must
 * follow construction and can succeed only once.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class SiteOrderDetailActivity_ViewBinding<T extends SiteOrderDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * A missing ID or a view of the wrong class makes its lookup throw. The fields bound before that
   * point stay set and the rest stay untouched, so the layout must supply every ID below.
   */
  public SiteOrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.stipulate = finder.findRequiredViewAsType(source, R.id.stipulate, "field 'stipulate'", TextView.class);
    target.imageOne = finder.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    target.viewMain = finder.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RelativeLayout.class);
    target.siteTotalMoney = finder.findRequiredViewAsType(source, R.id.site_total_money, "field 'siteTotalMoney'", TextView.class);
    target.siteCard = finder.findRequiredViewAsType(source, R.id.site_card, "field 'siteCard'", TextView.class);
    target.payStyle = finder.findRequiredViewAsType(source, R.id.pay_style, "field 'payStyle'", TextView.class);
    target.mobile = finder.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    // tui is read from R.id.tuikuan. The ID does not match the field name, so renaming either side
    // needs this line changed.
    target.tui = finder.findRequiredViewAsType(source, R.id.tuikuan, "field 'tui'", TextView.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.moreOne = finder.findRequiredViewAsType(source, R.id.more_one, "field 'moreOne'", RelativeLayout.class);
    target.moreTwo = finder.findRequiredViewAsType(source, R.id.more_two, "field 'moreTwo'", RelativeLayout.class);
    target.moreThree = finder.findRequiredViewAsType(source, R.id.more_three, "field 'moreThree'", RelativeLayout.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.statusOne = finder.findRequiredViewAsType(source, R.id.status_one, "field 'statusOne'", RelativeLayout.class);
    target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.statusTwo = finder.findRequiredViewAsType(source, R.id.status_two, "field 'statusTwo'", TextView.class);
    target.statusThree = finder.findRequiredViewAsType(source, R.id.status_three, "field 'statusThree'", TextView.class);
    // Several fields here take IDs that differ from their names: no comes from order_no, and
    // status, time and site come from site_status, site_time and site_site.
    target.no = finder.findRequiredViewAsType(source, R.id.order_no, "field 'no'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.site_status, "field 'status'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.site_time, "field 'time'", TextView.class);
    target.site = finder.findRequiredViewAsType(source, R.id.site_site, "field 'site'", TextView.class);
    target.siteTotal = finder.findRequiredViewAsType(source, R.id.site_total, "field 'siteTotal'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.detail = finder.findRequiredViewAsType(source, R.id.detail, "field 'detail'", RelativeLayout.class);
    // mTextModification is read from R.id.modification.
    target.mTextModification = finder.findRequiredViewAsType(source, R.id.modification, "field 'mTextModification'", TextView.class);
    target.pay = finder.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    // viewNo uses the untyped lookup, so a view of any type at view_no is accepted.
    target.viewNo = finder.findRequiredView(source, R.id.view_no, "field 'viewNo'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound above is nulled so the activity stops holding these views, and code that
    // touches them afterwards sees null.
    target.tvToolbar = null;
    target.toolbar = null;
    target.name = null;
    target.stipulate = null;
    target.imageOne = null;
    target.viewMain = null;
    target.siteTotalMoney = null;
    target.siteCard = null;
    target.payStyle = null;
    target.mobile = null;
    target.phone = null;
    target.address = null;
    target.more = null;
    target.tui = null;
    target.image = null;
    target.moreOne = null;
    target.moreTwo = null;
    target.moreThree = null;
    target.cancel = null;
    target.statusOne = null;
    target.root = null;
    target.statusTwo = null;
    target.statusThree = null;
    target.no = null;
    target.status = null;
    target.time = null;
    target.site = null;
    target.siteTotal = null;
    target.type = null;
    target.detail = null;
    target.mTextModification = null;
    target.pay = null;
    target.viewNo = null;

    // Cleared after the fields so the guard above rejects any repeat call.
    this.target = null;
  }
}
