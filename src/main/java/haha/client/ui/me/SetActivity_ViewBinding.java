/*
 * Fills SetActivity's eight view fields from the layout and clears them again. The constructor
 * keeps the target, then looks up each id through the Finder. The Finder requires each view to
 * exist and casts it to the field's type. unbind nulls every field and finally the target.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  public SetActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string names the field in the error raised when a required view is missing or has
    // another type.
    target.login_out = finder.findRequiredViewAsType(source, R.id.login_out, "field 'login_out'", TextView.class);
    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.clean = finder.findRequiredViewAsType(source, R.id.clean, "field 'clean'", RelativeLayout.class);
    target.about = finder.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
    target.cache = finder.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_out = null;
    target.account = null;
    target.clean = null;
    target.about = null;
    target.toolbar = null;
    target.tv_toolbar = null;
    target.view_main = null;
    target.cache = null;

    this.target = null;
  }
}
