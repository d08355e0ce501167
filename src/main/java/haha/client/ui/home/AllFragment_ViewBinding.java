/*
 * Assigns AllFragment's pager and two dot fields from views that a Finder looks up as required
 * views, then sets all three back to null on unbind.
 */
package haha.client.ui.home;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class AllFragment_ViewBinding<T extends AllFragment> implements Unbinder {
  protected T target;

  public AllFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPage = finder.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
    target.mDot1 = finder.findRequiredView(source, R.id.dot1, "field 'mDot1'");
    target.mDot2 = finder.findRequiredView(source, R.id.dot2, "field 'mDot2'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPage = null;
    target.mDot1 = null;
    target.mDot2 = null;

    this.target = null;
  }
}
