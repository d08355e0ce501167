/*
 * Binds HistoryActivity's seven views from the given source: toolbar and title, list and refresh
 * wrapper, and the root, empty-state and bottom layouts. unbind sets each back to null and drops
 * the target. Construction must run after the layout is in place, since every lookup is required
 * and throws when its id is absent.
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

public class HistoryActivity_ViewBinding<T extends HistoryActivity> implements Unbinder {
  protected T target;

  public HistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // bottom is the only LinearLayout this binding reads; view_main and no_data are both
    // RelativeLayout.
    target.bottom = finder.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_toolbar = null;
    target.recyclerView = null;
    target.view_main = null;
    target.no_data = null;
    target.toolbar = null;
    target.bottom = null;
    target.swipeRefreshLayout = null;

    // Dropping the target last leaves the binding spent, and any later unbind throws at the check
    // above.
    this.target = null;
  }
}
