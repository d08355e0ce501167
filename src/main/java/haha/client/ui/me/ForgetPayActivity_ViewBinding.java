/*
 * Assigns each bound view field of ForgetPayActivity by looking up its id in source through Finder
 * and requiring the given view type; the quoted field name is used in error messages. unbind nulls
 * those fields and clears target, so a second unbind throws.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

// Generated code from Butter Knife. Do not modify!
public class ForgetPayActivity_ViewBinding<T extends ForgetPayActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  protected T target;

  public ForgetPayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails binding when an id is missing or has the wrong type, so none of
    // these fields is left null.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.sms = finder.findRequiredViewAsType(source, R.id.sms, "field 'sms'", TextView.class);
    target.auth = finder.findRequiredViewAsType(source, R.id.yanzhengma, "field 'auth'", EditText.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.forget_password, "field 'phone'", EditText.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.ok = finder.findRequiredViewAsType(source, R.id.login_out, "field 'ok'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to its views after unbinding.
    target.toolbar = null;
    target.tv_toolbar = null;
    target.sms = null;
    target.auth = null;
    target.phone = null;
    target.view_main = null;
    target.ok = null;

    this.target = null;
  }
}
