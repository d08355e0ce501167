/*
 * Copies UserInfoActivity's toolbar and its seven text views, the title among them, from the given
 * source into its fields. unbind nulls them all and then the target, so it can run once.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  public UserInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each of these is read as a TextView, so the layout must hold a TextView or a subclass at
    // every id, such as age or phone, or the lookup throws.
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.order_name = finder.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.age = finder.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on the second call, when the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.order_name = null;
    target.name = null;
    target.age = null;
    target.phone = null;
    target.sex = null;
    target.content = null;

    this.target = null;
  }
}
