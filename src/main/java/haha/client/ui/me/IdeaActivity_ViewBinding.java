/*
 * Fills the six bound view fields of IdeaActivity from a view source and clears them again on
 * unbind.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class IdeaActivity_ViewBinding<T extends IdeaActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the view by id in source and casts it to the stated type. The quoted field
   * name is the description used if the view is missing or has another type. Writing the fields
   * directly relies on them being package-visible in this package.
   */
  public IdeaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
  }

  /**
   * Nulls every bound field and drops the target, so a second call to unbind throws
   * IllegalStateException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.content = null;
    target.commit = null;
    target.view_main = null;
    target.toolbar = null;
    target.tv_toolbar = null;

    this.target = null;
  }
}
