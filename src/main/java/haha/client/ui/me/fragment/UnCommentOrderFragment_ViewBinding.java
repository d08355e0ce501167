/*
 * Looks up four required views of an UnCommentOrderFragment by resource id and stores them in its
 * fields. unbind nulls the same four fields and then drops the target, after which the binding
 * cannot be used again.
 */
package haha.client.ui.me.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class UnCommentOrderFragment_ViewBinding<T extends UnCommentOrderFragment> implements Unbinder {
  protected T target;

  public UnCommentOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.no_data = null;
    target.recyclerView = null;
    target.view_main = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
