/*
 * Wires HomeFragment's views: statusBar as a plain View, mRecycler as a RecyclerView and
 * mSwipeRefreshLayout from R.id.swipe. unbind nulls all three and the target, and a second call
 * throws IllegalStateException.
 */
package haha.client.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView does no cast, so any view type with this id is accepted; the two lines
    // below also check the class.
    target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.mRecycler = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
