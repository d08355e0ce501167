/*
 * Fills CollectActivity's view fields from the layout when the binding is built and clears them in
 * unbind. Each lookup uses ButterKnife's required form, so a missing id or a view of another type
 * throws at construction instead of leaving a null field for later code.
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

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  public CollectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here. This works only because
    // this.target is set to null after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_main = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tv_toolbar = null;
    target.toolbar = null;
    target.no_data = null;

    this.target = null;
  }
}
