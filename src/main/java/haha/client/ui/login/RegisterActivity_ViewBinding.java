/*
 * Looks up each view of RegisterActivity in the given source by resource id and stores it in the
 * matching activity field, then clears those fields on unbind. The constructor does all binding at
 * once. unbind may run only once, because it drops its target reference and a second call throws.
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

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("all")
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  public RegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class. The quoted
    // field name identifies which binding failed.
    target.register_account = finder.findRequiredViewAsType(source, R.id.register_account, "field 'register_account'", EditText.class);
    target.register_password = finder.findRequiredViewAsType(source, R.id.register_password, "field 'register_password'", EditText.class);
    target.register_new_password = finder.findRequiredViewAsType(source, R.id.register_new_password, "field 'register_new_password'", AddAndSubEditText.class);
    target.register_password_again = finder.findRequiredViewAsType(source, R.id.register_password_again, "field 'register_password_again'", EditText.class);
    target.register_ok = finder.findRequiredViewAsType(source, R.id.register_ok, "field 'register_ok'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sms = finder.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the activity's references to these views even if the activity
    // object itself lingers.
    target.register_account = null;
    target.register_password = null;
    target.register_new_password = null;
    target.register_password_again = null;
    target.register_ok = null;
    target.view_main = null;
    target.toolbar = null;
    target.sms = null;
    target.tv_toolbar = null;

    this.target = null;
  }
}
