/*
 * Generated ButterKnife binding for CityActivity. It resolves five views into the activity's
 * fields and nulls them on unbind. Each lookup throws if the id is missing or has another view
 * type. A second unbind throws because target is then null.
 */
package haha.client.ui.me;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;
import haha.client.util.LetterView;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  public CityActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    target.contactList = finder.findRequiredViewAsType(source, R.id.contact_list, "field 'contactList'", RecyclerView.class);
    // LetterView is the app's own index view; it is checked by class like the platform views.
    target.letterView = finder.findRequiredViewAsType(source, R.id.letter_view, "field 'letterView'", LetterView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_main = null;
    target.toolbar = null;
    target.tv_toolbar = null;
    target.contactList = null;
    target.letterView = null;

    this.target = null;
  }
}
