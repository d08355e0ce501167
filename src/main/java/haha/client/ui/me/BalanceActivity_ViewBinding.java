/*
 * Fills BalanceActivity's view fields by looking up each id in the source and casting it to the
 * field's type, then nulls every field on unbind so the activity no longer holds its views; a
 * second unbind throws.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  protected T target;

  public BalanceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.balance = finder.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // record, state and recharge are bound to the jilu, shuoming and chongzhi ids; the quoted
    // string names the field in the error raised when a required view is missing.
    target.record = finder.findRequiredViewAsType(source, R.id.jilu, "field 'record'", TextView.class);
    target.state = finder.findRequiredViewAsType(source, R.id.shuoming, "field 'state'", TextView.class);
    target.recharge = finder.findRequiredViewAsType(source, R.id.chongzhi, "field 'recharge'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound/unbound flag: it is nulled last, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_toolbar = null;
    target.toolbar = null;
    target.tv_right = null;
    target.balance = null;
    target.record = null;
    target.state = null;
    target.recharge = null;
    target.view_main = null;

    this.target = null;
  }
}
