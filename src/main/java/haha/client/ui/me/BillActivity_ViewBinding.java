/*
 * Generated ButterKnife binding that looks up eleven views for a BillActivity, assigns them to its
 * fields, and clears them again on unbind. Each lookup fails at once if the layout lacks the id or
 * the view has another type.
 */
package haha.client.ui.me;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

/**
 * Holds the activity only between construction and unbind, so a second unbind can be detected.
 */
public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  public BillActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.know = finder.findRequiredViewAsType(source, R.id.know, "field 'know'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.total = finder.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // Field names and ids differ here as they stand: all reads R.id.image, service reads
    // R.id.money, and money reads R.id.three.
    target.all = finder.findRequiredViewAsType(source, R.id.image, "field 'all'", ImageView.class);
    target.service = finder.findRequiredViewAsType(source, R.id.money, "field 'service'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.three, "field 'money'", TextView.class);
    target.text_next = finder.findRequiredViewAsType(source, R.id.text_next, "field 'text_next'", TextView.class);
  }

  /**
   * Nulling every field lets the views be released; calling this twice throws, because target is
   * already null.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.know = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tv_right = null;
    target.total = null;
    target.all = null;
    target.service = null;
    target.money = null;
    target.text_next = null;

    this.target = null;
  }
}
