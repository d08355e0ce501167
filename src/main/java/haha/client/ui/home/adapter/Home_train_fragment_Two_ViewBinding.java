/*
 * Fills Home_train_fragment_Two's five TextView fields from the layout by id, then clears them
 * again on unbind. Unbinding is allowed only once.
 */
package haha.client.ui.home.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class Home_train_fragment_Two_ViewBinding<T extends Home_train_fragment_Two> implements Unbinder {
  protected T target;

  public Home_train_fragment_Two_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView; the quoted
    // field name appears in that error.
    target.boji = finder.findRequiredViewAsType(source, R.id.boji, "field 'boji'", TextView.class);
    target.gaoerfuqiu = finder.findRequiredViewAsType(source, R.id.gaoerfuqiu, "field 'gaoerfuqiu'", TextView.class);
    target.yujia = finder.findRequiredViewAsType(source, R.id.yujia, "field 'yujia'", TextView.class);
    target.jixian = finder.findRequiredViewAsType(source, R.id.jixian, "field 'jixian'", TextView.class);
    target.qita = finder.findRequiredViewAsType(source, R.id.qita, "field 'qita'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.boji = null;
    target.gaoerfuqiu = null;
    target.yujia = null;
    target.jixian = null;
    target.qita = null;

    // Dropping the reference marks the binding as cleared, and this is what makes a repeat call
    // throw.
    this.target = null;
  }
}
