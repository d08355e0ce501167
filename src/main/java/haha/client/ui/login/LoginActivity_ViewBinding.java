/*
 * Binds the six views of the LoginActivity layout into that activity's fields, then clears them
 * again. The constructor looks up each view by id in source and assigns it to target. unbind nulls
 * the same fields. unbind may run only once after the constructor, because a second call finds
 * target already null and throws.
 */
package haha.client.ui.login;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the Finder throw, and
    // the quoted string names the field in that error.
    target.login_phone = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", TextView.class);
    target.login_register = finder.findRequiredViewAsType(source, R.id.login_register, "field 'login_register'", TextView.class);
    target.qq = finder.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
    target.weixin = finder.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", ImageView.class);
    target.weibo = finder.findRequiredViewAsType(source, R.id.weibo, "field 'weibo'", ImageView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_phone = null;
    target.login_register = null;
    target.qq = null;
    target.weixin = null;
    target.weibo = null;
    target.view_main = null;

    this.target = null;
  }
}
