/*
 * Fills eleven BallDetailActivity view fields from the source when constructed, and nulls them all
 * again in unbind. Several field names differ from their layout ids, so renaming either side means
 * updating the matching lookup here.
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

/**
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
public class BallDetailActivity_ViewBinding<T extends BallDetailActivity> implements Unbinder {
  protected T target;

  public BallDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field leave is bound from R.id.liuyanrecycler, and refreshLayout below is bound from
    // R.id.swipe. Every lookup fails if the id is absent or the view has another type.
    target.leave = finder.findRequiredViewAsType(source, R.id.liuyanrecycler, "field 'leave'", RecyclerView.class);
    target.join = finder.findRequiredViewAsType(source, R.id.join, "field 'join'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.image_one = finder.findRequiredViewAsType(source, R.id.image_one, "field 'image_one'", ImageView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    target.no_data = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    // viewNo uses the untyped lookup, so it is bound as a plain View with no type check.
    target.viewNo = finder.findRequiredView(source, R.id.view_no, "field 'viewNo'");
    target.join_text = finder.findRequiredViewAsType(source, R.id.join_text, "field 'join_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same eleven fields the constructor assigned, so the activity keeps no view
    // references after unbinding.
    target.leave = null;
    target.join = null;
    target.toolbar = null;
    target.tv_toolbar = null;
    target.image_one = null;
    target.view_main = null;
    target.refreshLayout = null;
    target.cancel = null;
    target.no_data = null;
    target.viewNo = null;
    target.join_text = null;

    this.target = null;
  }
}
