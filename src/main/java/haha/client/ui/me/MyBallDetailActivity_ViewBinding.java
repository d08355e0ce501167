/*
 * Finds the six annotated views of MyBallDetailActivity in the source and stores them in the
 * activity's fields. unbind sets those fields back to null, and it can run only once.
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

public class MyBallDetailActivity_ViewBinding<T extends MyBallDetailActivity> implements Unbinder {
  protected T target;

  public MyBallDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find a view of the given type; the quoted field name is used in the error
    // when the view is missing or of the wrong type.
    target.leave = finder.findRequiredViewAsType(source, R.id.liuyanrecycler, "field 'leave'", RecyclerView.class);
    target.join = finder.findRequiredViewAsType(source, R.id.join, "field 'join'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.image_one = finder.findRequiredViewAsType(source, R.id.image_one, "field 'image_one'", ImageView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared on the first unbind, so a second call throws and does not clear anything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leave = null;
    target.join = null;
    target.toolbar = null;
    target.tv_toolbar = null;
    target.image_one = null;
    target.view_main = null;

    // Dropping the target lets this binding release the activity and marks it as already unbound.
    this.target = null;
  }
}
