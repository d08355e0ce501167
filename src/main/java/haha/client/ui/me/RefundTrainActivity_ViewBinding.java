/*
 * Connects a RefundTrainActivity's view fields to the views of the layout source, then clears them
 * again. The constructor looks up each required view by id through the Finder and casts it to the
 * field's type. unbind nulls every field and then the target, so it can run only once.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class RefundTrainActivity_ViewBinding<T extends RefundTrainActivity> implements Unbinder {
  protected T target;

  public RefundTrainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The field ok is filled from the view with id ok_finish, not from an id named ok.
    target.ok = finder.findRequiredViewAsType(source, R.id.ok_finish, "field 'ok'", TextView.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.money = null;
    target.ok = null;
    target.tv_right = null;
    target.view_main = null;

    this.target = null;
  }
}
