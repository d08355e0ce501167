/*
 * Fills the view fields of a PayAdapter row holder from a source view when constructed, and clears
 * them again on unbind. The constructor looks up each id through the Finder. unbind nulls the same
 * eight fields so the holder stops referencing the views. The stored target acts as a flag, so
 * unbind works once and a second call throws.
 */
package haha.client.ui.me;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class PayAdapter$RecyclerViewHolder_ViewBinding<T extends PayAdapter.RecyclerViewHolder> implements Unbinder {
  protected T target;

  public PayAdapter$RecyclerViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, if the id is missing from the source or
    // the view has another type.
    target.day = finder.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.week = finder.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.change = finder.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.tvStickyHeader = finder.findRequiredViewAsType(source, R.id.tv_sticky_header_view, "field 'tvStickyHeader'", TextView.class);
    target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.view_up = finder.findRequiredView(source, R.id.view_up, "field 'view_up'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.day = null;
    target.week = null;
    target.money = null;
    target.type = null;
    target.change = null;
    target.tvStickyHeader = null;
    target.root = null;
    target.view_up = null;

    this.target = null;
  }
}
