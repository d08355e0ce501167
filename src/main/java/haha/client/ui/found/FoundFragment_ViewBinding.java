/*
 * Binds FoundFragment's view fields: the constructor looks up each id in source through the Finder
 * and stores the view straight into the target's fields, and unbind later sets them all back to
 * null. The binding holds the target reference until unbind clears it.
 */
package haha.client.ui.found;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class FoundFragment_ViewBinding<T extends FoundFragment> implements Unbinder {
  protected T target;

  public FoundFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or of another type; the quoted text names
    // the field in that error.
    target.sport = finder.findRequiredViewAsType(source, R.id.sport, "field 'sport'", TextView.class);
    target.ball = finder.findRequiredViewAsType(source, R.id.ball, "field 'ball'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.imageOne = finder.findRequiredViewAsType(source, R.id.image_one, "field 'imageOne'", ImageView.class);
    // statusBar is bound as a plain View, so no type check is made on it.
    target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once: a second call throws here because target was cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sport = null;
    target.ball = null;
    target.toolbar = null;
    target.tvToolbar = null;
    target.imageOne = null;
    target.statusBar = null;

    this.target = null;
  }
}
