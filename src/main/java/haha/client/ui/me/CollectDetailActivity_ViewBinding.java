/*
 * Binds the CollectDetailActivity's toolbar, list, title, two image views and root layout by id,
 * and clears them on unbind. Unbind drops the target first, so a second call throws.
 */
package haha.client.ui.me;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class CollectDetailActivity_ViewBinding<T extends CollectDetailActivity> implements Unbinder {
  protected T target;

  public CollectDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id throws when binding, and the error names the quoted
    // field.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    // like takes image_two and share takes image_one, so the numbers in the ids run opposite to
    // the field order.
    target.like = finder.findRequiredViewAsType(source, R.id.image_two, "field 'like'", ImageView.class);
    target.share = finder.findRequiredViewAsType(source, R.id.image_one, "field 'share'", ImageView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means unbind can run only once.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tv_toolbar = null;
    target.like = null;
    target.share = null;
    target.view_main = null;
  }
}
