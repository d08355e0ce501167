/*
 * Connects UnCommentTrainOrderFragment to the four list-screen views of an inflated layout: the
 * constructor resolves each by id into the fragment's fields, and unbind() nulls them so the
 * fragment holds no views after they are torn down.
 */
package haha.client.ui.me.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class UnCommentTrainOrderFragment_ViewBinding<T extends UnCommentTrainOrderFragment> implements Unbinder {
  protected T target;

  public UnCommentTrainOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.viewMain = finder.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", LinearLayout.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding is single-use: once the target is cleared, any further unbind() call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noData = null;
    target.recyclerView = null;
    target.viewMain = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
