/*
 * Assigns HotDetailActivity's annotated view fields by resource id, each checked against its
 * expected type, and sets them all back to null on unbind. Note that the root_pinglun id fills the
 * field root_punlun, and content_zan fills zan_image. Only one unbind is allowed per binding.
 */
package haha.client.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class HotDetailActivity_ViewBinding<T extends HotDetailActivity> implements Unbinder {
  protected T target;

  public HotDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different class; the
    // quoted string names the field in that error.
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.zan_image = finder.findRequiredViewAsType(source, R.id.content_zan, "field 'zan_image'", ImageView.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.comment = finder.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.praise = finder.findRequiredViewAsType(source, R.id.zan, "field 'praise'", TextView.class);
    target.root_zan = finder.findRequiredViewAsType(source, R.id.root_zan, "field 'root_zan'", RelativeLayout.class);
    target.root_punlun = finder.findRequiredViewAsType(source, R.id.root_pinglun, "field 'root_punlun'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_main = null;
    target.toolbar = null;
    target.zan_image = null;
    target.tv_toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.comment = null;
    target.praise = null;
    target.root_zan = null;
    target.root_punlun = null;

    // Dropping the reference lets the activity be collected and makes the check above catch a
    // repeated unbind.
    this.target = null;
  }
}
