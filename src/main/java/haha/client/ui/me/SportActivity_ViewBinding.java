/*
 * Binds the toolbar, its right-hand text and the tab strip of SportActivity; unbind clears them
 * and may run only once.
 */
package haha.client.ui.me;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

/**
 * Keeps a reference to the bound activity until unbind; the bound type may be SportActivity or a
 * subclass.
 */
public class SportActivity_ViewBinding<T extends SportActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so the layout reached through source must contain toolbar,
   * tv_toolbar, tv_right and tablayout with the listed types, or construction throws.
   */
  public SportActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared before this.target, so the null check above fails only after a
    // completed unbind.
    target.toolbar = null;
    target.tv_toolbar = null;
    target.tv_right = null;
    target.tabLayout = null;

    this.target = null;
  }
}
