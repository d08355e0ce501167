/*
 * Fills SetBindActivity's six view fields from the layout source and clears them on unbind. Each
 * lookup requires the view to exist and match the field's type, so a missing id fails at bind
 * time. unbind then nulls the fields and the target.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class SetBindActivity_ViewBinding<T extends SetBindActivity> implements Unbinder {
  protected T target;

  public SetBindActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.ok = finder.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.new_password = finder.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    // The id new_paaword_again feeds the field new_password_again.
    target.new_password_again = finder.findRequiredViewAsType(source, R.id.new_paaword_again, "field 'new_password_again'", EditText.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.ok = null;
    target.new_password = null;
    target.new_password_again = null;
    target.view_main = null;

    this.target = null;
  }
}
