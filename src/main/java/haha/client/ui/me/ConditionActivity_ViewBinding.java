/*
 * Fills the six @BindView fields of ConditionActivity from the layout by id and type, keeping the
 * activity as target. unbind sets those fields back to null and then drops the target, so each
 * binding object can be unbound only once.
 */
package haha.client.ui.me;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

// Generated code from Butter Knife. Do not modify!
public class ConditionActivity_ViewBinding<T extends ConditionActivity> implements Unbinder {
  protected T target;

  public ConditionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails with an error that
    // names the field given in the quoted description.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.publish = finder.findRequiredViewAsType(source, R.id.publish, "field 'publish'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.recyclerView = null;
    target.publish = null;
    target.content = null;
    target.view_main = null;

    // Clearing the target makes a second unbind call hit the IllegalStateException above.
    this.target = null;
  }
}
