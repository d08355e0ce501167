/*
 * Looks up the four views of BigPhotoActivity (toolbar, title text and two pagers) in the given
 * source and writes them into the activity's fields. unbind nulls those fields and then the stored
 * target, so it succeeds once per binding.
 */
package haha.client.ui.me;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class BigPhotoActivity_ViewBinding<T extends BigPhotoActivity> implements Unbinder {
  protected T target;

  public BigPhotoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // viewPager and hackyViewPager come from two different ids, view_pager and view_pager_root,
    // and both are read as ViewPager.
    target.hackyViewPager = finder.findRequiredViewAsType(source, R.id.view_pager_root, "field 'hackyViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.viewPager = null;
    target.hackyViewPager = null;

    this.target = null;
  }
}
