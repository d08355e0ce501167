/*
 * Assigns the toolbar, its title view and the banben text view of an AboutActivity from the views
 * that finder locates in source, and clears them in unbind. Each lookup is by id, and the class
 * argument fixes the type of the view returned.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  public AboutActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.banben = finder.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target was set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.banben = null;

    this.target = null;
  }
}
