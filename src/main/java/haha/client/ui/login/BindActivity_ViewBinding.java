/*
 * Resolves BindActivity's five bound views from the source through the Finder, assigns them to its
 * fields, and clears them on unbind. The lookups happen in the constructor, so the views are
 * available as soon as binding returns.
 */
package haha.client.ui.login;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class BindActivity_ViewBinding<T extends BindActivity> implements Unbinder {
  protected T target;

  public BindActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bind_account = finder.findRequiredViewAsType(source, R.id.bind_account, "field 'bind_account'", EditText.class);
    target.bind_password = finder.findRequiredViewAsType(source, R.id.bind_password, "field 'bind_password'", EditText.class);
    target.bind_ok = finder.findRequiredViewAsType(source, R.id.bind_ok, "field 'bind_ok'", TextView.class);
    target.sms = finder.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing, because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bind_account = null;
    target.bind_password = null;
    target.bind_ok = null;
    target.sms = null;
    target.view_main = null;

    this.target = null;
  }
}
