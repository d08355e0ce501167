/*
 * Looks up the four views a PactFragment needs in the given source, assigns them to its fields,
 * and clears them again on unbind.
 */
package haha.client.ui.me.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class PactFragment_ViewBinding<T extends PactFragment> implements Unbinder {
  protected T target;

  public PactFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted field name is used in that error message.
    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the fragment's view fields are null, which is why its callbacks null-check them
    // before use.
    target.no_data = null;
    target.recyclerView = null;
    target.view_main = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
