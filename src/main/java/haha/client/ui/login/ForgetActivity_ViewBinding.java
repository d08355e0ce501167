/*
 * Binds the toolbar, the phone, code and two password fields, the sms and ok buttons and the
 * root of ForgetActivity; unbind clears them and may run only once.
 */
package haha.client.ui.login;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  /**
   * unbind sets this back to null, which is how a second unbind is detected.
   */
  protected T target;

  public ForgetActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup finds the view under source through finder and casts it; a missing view
    // or one of another type makes the constructor fail, naming the quoted field.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.forget_account = finder.findRequiredViewAsType(source, R.id.forget_account, "field 'forget_account'", EditText.class);
    target.forget_code = finder.findRequiredViewAsType(source, R.id.forget_code, "field 'forget_code'", EditText.class);
    target.sms = finder.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
    target.forget_password = finder.findRequiredViewAsType(source, R.id.forget_password, "field 'forget_password'", EditText.class);
    target.forget_password_again = finder.findRequiredViewAsType(source, R.id.forget_password_again, "field 'forget_password_again'", EditText.class);
    target.forget_ok = finder.findRequiredViewAsType(source, R.id.forget_ok, "field 'forget_ok'", TextView.class);
    // view_main must be a RelativeLayout, and ForgetActivity shows its snackbars on it.
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity with no references to these views after unbind.
    target.toolbar = null;
    target.tv_toolbar = null;
    target.forget_account = null;
    target.forget_code = null;
    target.sms = null;
    target.forget_password = null;
    target.forget_password_again = null;
    target.forget_ok = null;
    target.view_main = null;

    // Clearing target last makes any later unbind throw instead of nulling the fields twice.
    this.target = null;
  }
}
