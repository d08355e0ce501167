/*
 * Connects PayActivity's view fields to the views in its layout and later clears them. The
 * constructor looks up each required id in source and assigns it to the matching field. unbind
 * sets every field and its own target back to null.
 */
package haha.client.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fetches a required view by id and casts it to the field's type. The quoted field
   * name identifies which field failed when a lookup cannot be satisfied.
   */
  public PayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'right'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.tv_textView = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_textView'", TextView.class);
    target.in = finder.findRequiredViewAsType(source, R.id.in, "field 'in'", TextView.class);
    target.out = finder.findRequiredViewAsType(source, R.id.out, "field 'out'", TextView.class);
    target.tvStickyHeaderView = finder.findRequiredViewAsType(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'", TextView.class);
    target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  /**
   * Because the fields become null here, PayActivity checks swipeRefreshLayout for null before
   * using it in callbacks.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.right = null;
    target.view_main = null;
    target.tv_textView = null;
    target.in = null;
    target.out = null;
    target.tvStickyHeaderView = null;
    target.root = null;

    this.target = null;
  }
}
