/*
 * Binds the toolbar, its publish text, the text box, the photo row, the add button and the root
 * of PublishHotActivity; unbind clears them and may run only once.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class PublishHotActivity_ViewBinding<T extends PublishHotActivity> implements Unbinder {
  protected T target;

  public PublishHotActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.images = finder.findRequiredViewAsType(source, R.id.images, "field 'images'", LinearLayout.class);
    target.add = finder.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolbar = null;
    target.tv_right = null;
    target.content = null;
    target.images = null;
    target.add = null;
    target.view_main = null;

    this.target = null;
  }
}
