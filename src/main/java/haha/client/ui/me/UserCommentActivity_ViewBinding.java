/*
 * Binds UserCommentActivity's list, refresh wrapper, toolbar, title and root layout from the given
 * source and clears them in unbind. Unlike CollectActivity's binding, it reads no no_data view.
 */
package haha.client.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class UserCommentActivity_ViewBinding<T extends UserCommentActivity> implements Unbinder {
  protected T target;

  public UserCommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or its view has another type, and the
    // description string names the field in that error.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This check makes a second unbind throw, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.tv_toolbar = null;
    target.view_main = null;

    this.target = null;
  }
}
