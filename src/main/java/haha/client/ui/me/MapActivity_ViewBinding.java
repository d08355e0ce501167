/*
 * Binds the toolbar and the name, address, coordinate and navigation texts of MapActivity;
 * unbind clears them and may run only once.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

/**
 * Holds the activity it bound until unbind. T lets the same binding serve MapActivity or any
 * subclass of it.
 */
public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  /**
   * Looks up all six views in source by id, each as a TextView or Toolbar. A missing id or a
   * mismatched type makes the required lookup throw, so the activity never runs with one of these
   * fields unset.
   */
  public MapActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.position = finder.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checking the local copy first means a repeated call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.name = null;
    target.address = null;
    target.position = null;
    target.navigation = null;

    this.target = null;
  }
}
