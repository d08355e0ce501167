/*
 * Assigns the four @BindView fields of an UnStartPactOrderFragment by looking up their ids in
 * source when constructed, and sets them back to null in unbind. The fragment null-checks these
 * views because callbacks may still arrive after unbind.
 */
package haha.client.ui.me.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class UnStartPactOrderFragment_ViewBinding<T extends UnStartPactOrderFragment> implements Unbinder {
  protected T target;

  public UnStartPactOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the field
    // named in the message.
    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.no_data = null;
    target.recyclerView = null;
    target.view_main = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
