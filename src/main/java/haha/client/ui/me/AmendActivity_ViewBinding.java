/*
 * Fills AmendActivity's view fields by looking up each id in the source and casting it to the
 * field's type, then clears them all on unbind so the activity no longer holds its views. A second
 * unbind throws because target is already null by then.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class AmendActivity_ViewBinding<T extends AmendActivity> implements Unbinder {
  protected T target;

  public AmendActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.old = finder.findRequiredViewAsType(source, R.id.old, "field 'old'", EditText.class);
    target.new_password = finder.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    // The again field is bound to the new_again id, not to an id named again; the quoted string
    // only names the field in the error raised when a required view is missing.
    target.again = finder.findRequiredViewAsType(source, R.id.new_again, "field 'again'", EditText.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.ok = finder.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.old = null;
    target.new_password = null;
    target.again = null;
    target.view_main = null;
    target.ok = null;

    this.target = null;
  }
}
