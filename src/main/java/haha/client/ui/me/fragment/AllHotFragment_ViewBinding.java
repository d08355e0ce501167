/*
 * Wires AllHotFragment's list, refresh wrapper, root layout and empty-state layout from the given
 * source and clears them in unbind. The ids and types are the same as in CouLoseFragment's
 * binding.
 */
package haha.client.ui.me.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class AllHotFragment_ViewBinding<T extends AllHotFragment> implements Unbinder {
  protected T target;

  public AllHotFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws when its id is missing or the view is of another type, so a layout
    // change that drops any of these ids fails at bind time.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.view_main = null;
    target.no_data = null;

    this.target = null;
  }
}
