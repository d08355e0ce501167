/*
 * Binds the eight views of the phone-login layout into LoginPhoneActivity's fields, then clears
 * them again. The constructor looks up each view by id in source and casts it to the field's type.
 * unbind sets the same fields and the stored target to null, so a second unbind throws.
 */
package haha.client.ui.login;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;
import haha.client.util.AddAndSubEditText;

public class LoginPhoneActivity_ViewBinding<T extends LoginPhoneActivity> implements Unbinder {
  protected T target;

  public LoginPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.login_account = finder.findRequiredViewAsType(source, R.id.login_account, "field 'login_account'", EditText.class);
    // Cast to AddAndSubEditText, so the layout view with this id must be of that type or the
    // lookup fails.
    target.login_password = finder.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", AddAndSubEditText.class);
    target.login_into = finder.findRequiredViewAsType(source, R.id.login_into, "field 'login_into'", TextView.class);
    target.login_forget = finder.findRequiredViewAsType(source, R.id.login_forget, "field 'login_forget'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.user = finder.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_account = null;
    target.login_password = null;
    target.login_into = null;
    target.login_forget = null;
    target.view_main = null;
    target.toolbar = null;
    target.tv_toolbar = null;
    target.user = null;

    // Clearing target last is what lets the null check above reject a repeated call.
    this.target = null;
  }
}
