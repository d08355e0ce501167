/*
 * Builds the ButterKnife binding for a PayAdapter row holder by passing the target, finder and
 * source to the matching ViewBinding constructor.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayAdapter$RecyclerViewHolder_ViewBinder implements ViewBinder<PayAdapter.RecyclerViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PayAdapter.RecyclerViewHolder target, Object source) {
    return new PayAdapter$RecyclerViewHolder_ViewBinding<>(target, finder, source);
  }
}
