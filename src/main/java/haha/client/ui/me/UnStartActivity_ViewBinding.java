/*
 * Binds the toolbar, tab strip and pager of UnStartActivity; unbind clears them and may run
 * only once.
 */
package haha.client.ui.me;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

/**
 * Stored until unbind. T accepts UnStartActivity and its subclass UnCommentActivity, which also
 * has a binding class of its own.
 */
public class UnStartActivity_ViewBinding<T extends UnStartActivity> implements Unbinder {
  protected T target;

  /**
   * Fills the four fields from the layout found through source. Each lookup is required and typed,
   * so a missing id or a view of another class throws here instead of showing up later as a null
   * field.
   */
  public UnStartActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing the target last makes any further unbind throw at the check above.
    this.target = null;
  }
}
