/*
 * Wires MainActivity's bottom navigation, its NoScrollViewPager from R.id.view_page and the
 * LinearLayout root from R.id.view_main into the activity's fields; unbind clears all three and
 * then the target, so calling it again throws IllegalStateException.
 */
package haha.client.ui.home;

import android.support.design.widget.BottomNavigationView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;
import haha.client.widget.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup both finds and casts; the quoted name appears in the error when the view is
    // absent or has another type.
    target.mBottomNavigationView = finder.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mViewPage = finder.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", NoScrollViewPager.class);
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.view_main, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomNavigationView = null;
    target.mViewPage = null;
    target.linearLayout = null;

    this.target = null;
  }
}
