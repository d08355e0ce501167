/*
 * Assigns UnPayActivity's tab strip, pager, toolbar, title text and a plain view named viewNo from
 * the given source. unbind clears them and the target, so it works once.
 */
package haha.client.ui.me;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class UnPayActivity_ViewBinding<T extends UnPayActivity> implements Unbinder {
  protected T target;

  public UnPayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    // findRequiredView without a type returns a plain View, so viewNo accepts any view class at id
    // view_no. It still throws when the id is missing.
    target.viewNo = finder.findRequiredView(source, R.id.view_no, "field 'viewNo'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.tvToolbar = null;
    target.viewNo = null;

    this.target = null;
  }
}
