/*
 * Fills SetPasswordActivity's seven view fields from the layout source and clears them on unbind.
 * Every lookup requires the view to exist and be of the field's type, so a missing or mismatched
 * id fails while binding. unbind nulls the fields and then the target.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  public SetPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.old_password = finder.findRequiredViewAsType(source, R.id.old_password, "field 'old_password'", EditText.class);
    // The id new_paaword_again fills new_password_again.
    target.new_password_again = finder.findRequiredViewAsType(source, R.id.new_paaword_again, "field 'new_password_again'", EditText.class);
    target.new_password = finder.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    target.ok = finder.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call ended by nulling target. Each binding
    // can therefore be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.old_password = null;
    target.new_password_again = null;
    target.new_password = null;
    target.ok = null;
    target.view_main = null;

    this.target = null;
  }
}
