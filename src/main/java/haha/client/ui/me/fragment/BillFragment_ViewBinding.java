/*
 * Binds and releases BillFragment's four view fields: the constructor looks each one up by id, as
 * its required type, in the given source, and unbind sets them back to null and drops the target.
 */
package haha.client.ui.me.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class BillFragment_ViewBinding<T extends BillFragment> implements Unbinder {
  protected T target;

  public BillFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required; the quoted string names the field in the error raised if the view
    // is missing or of another type.
    target.rvStickyExample = finder.findRequiredViewAsType(source, R.id.rv_sticky_example, "field 'rvStickyExample'", RecyclerView.class);
    target.tvStickyHeaderView = finder.findRequiredViewAsType(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvStickyExample = null;
    target.tvStickyHeaderView = null;
    target.view_main = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
