/*
 * Connects a BillTrainFragment's view fields to views looked up by id in its layout, and releases
 * them again. The constructor fills all four fields at once. unbind must come after it and may run
 * only once, since it clears target.
 */
package haha.client.ui.me.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class BillTrainFragment_ViewBinding<T extends BillTrainFragment> implements Unbinder {
  protected T target;

  public BillTrainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name is used in that error.
    target.rvStickyExample = finder.findRequiredViewAsType(source, R.id.rv_sticky_example, "field 'rvStickyExample'", RecyclerView.class);
    target.tvStickyHeaderView = finder.findRequiredViewAsType(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvStickyExample = null;
    target.tvStickyHeaderView = null;
    target.view_main = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
