/*
 * Puts the RecyclerView with id recycler into AllFragment2.mRecycler and nulls it again on unbind;
 * unbind may run only once, as target is cleared.
 */
package haha.client.ui.home;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class AllFragment2_ViewBinding<T extends AllFragment2> implements Unbinder {
  protected T target;

  public AllFragment2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or one of another class makes this constructor fail.
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;

    this.target = null;
  }
}
