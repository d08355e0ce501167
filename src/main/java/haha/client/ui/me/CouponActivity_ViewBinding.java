/*
 * Looks up each view field of a CouponActivity in the given source and assigns it. The target is
 * kept so that unbind can set those fields back to null.
 */
package haha.client.ui.me;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  public CouponActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup needs the id to exist with the given type, and the quoted field name labels the
    // error when it does not.
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
    target.cou_lose_root = finder.findRequiredViewAsType(source, R.id.cou_lose_root, "field 'cou_lose_root'", RelativeLayout.class);
    target.cou_use_root = finder.findRequiredViewAsType(source, R.id.cou_use_root, "field 'cou_use_root'", RelativeLayout.class);
    target.cou_lose_text = finder.findRequiredViewAsType(source, R.id.cou_lose_text, "field 'cou_lose_text'", TextView.class);
    target.cou_use_text = finder.findRequiredViewAsType(source, R.id.cou_use_text, "field 'cou_use_text'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.baseToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'baseToolbar'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_main = null;
    target.cou_lose_root = null;
    target.cou_use_root = null;
    target.cou_lose_text = null;
    target.cou_use_text = null;
    target.toolbar = null;
    target.baseToolbar = null;
    target.viewPager = null;

    // Dropping the target releases the activity and triggers the check above on any later call.
    this.target = null;
  }
}
