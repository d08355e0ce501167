/*
 * Looks up every view that AccountActivity marks with @BindView in the given source, assigns each
 * to its field, and clears those fields again on unbind.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if the id is missing or the view is of another type; the description string
   * names the field in that error.
   */
  public AccountActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.bind_phone = finder.findRequiredViewAsType(source, R.id.bind_phone, "field 'bind_phone'", TextView.class);
    target.bind_password = finder.findRequiredViewAsType(source, R.id.bind_password, "field 'bind_password'", TextView.class);
    target.bind_sina = finder.findRequiredViewAsType(source, R.id.bind_sina, "field 'bind_sina'", TextView.class);
    target.bind_qq = finder.findRequiredViewAsType(source, R.id.bind_qq, "field 'bind_qq'", TextView.class);
    target.bind_wechat = finder.findRequiredViewAsType(source, R.id.bind_wechat, "field 'bind_wechat'", TextView.class);
    target.root_phone = finder.findRequiredViewAsType(source, R.id.root_phone, "field 'root_phone'", RelativeLayout.class);
    target.root_qq = finder.findRequiredViewAsType(source, R.id.root_qq, "field 'root_qq'", RelativeLayout.class);
    target.root_wechat = finder.findRequiredViewAsType(source, R.id.root_wechat, "field 'root_wechat'", RelativeLayout.class);
    target.root_sina = finder.findRequiredViewAsType(source, R.id.root_sina, "field 'root_sina'", RelativeLayout.class);
    target.login_password = finder.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", RelativeLayout.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.bind_phone = null;
    target.bind_password = null;
    target.bind_sina = null;
    target.bind_qq = null;
    target.bind_wechat = null;
    target.root_phone = null;
    target.root_qq = null;
    target.root_wechat = null;
    target.root_sina = null;
    target.login_password = null;
    target.view_main = null;

    // Dropping the reference means the binding no longer holds the activity, and it marks the
    // binding as already cleared.
    this.target = null;
  }
}
