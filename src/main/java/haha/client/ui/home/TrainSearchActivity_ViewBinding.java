/*
 * Assigns each bound view field of TrainSearchActivity by finding its id through the Finder, and
 * sets those fields back to null on unbind. The constructor does every lookup at once. unbind
 * works only once, because it drops its own target reference.
 */
package haha.client.ui.home;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;
import haha.client.widget.FlowLayout;

public class TrainSearchActivity_ViewBinding<T extends TrainSearchActivity> implements Unbinder {
  protected T target;

  public TrainSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name is used in the error.
    target.searchContent = finder.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", AppCompatEditText.class);
    target.search = finder.findRequiredViewAsType(source, R.id.search, "field 'search'", AppCompatTextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clean = finder.findRequiredViewAsType(source, R.id.clean, "field 'clean'", AppCompatTextView.class);
    target.flowLayout = finder.findRequiredViewAsType(source, R.id.FlowLayout, "field 'flowLayout'", FlowLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchContent = null;
    target.search = null;
    target.toolbar = null;
    target.clean = null;
    target.flowLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
