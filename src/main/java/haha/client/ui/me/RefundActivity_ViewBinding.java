/*
 * Reads RefundActivity's toolbar, title, right-hand text, amount text, confirm text and root
 * layout from the given source into its fields. unbind nulls them and forgets the target, so it
 * can run only once.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
  protected T target;

  public RefundActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The field is named ok but its view comes from the id ok_finish, so renaming either the field
    // or the layout id means changing this line to match.
    target.ok = finder.findRequiredViewAsType(source, R.id.ok_finish, "field 'ok'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.tv_right = null;
    target.money = null;
    target.ok = null;
    target.view_main = null;

    this.target = null;
  }
}
