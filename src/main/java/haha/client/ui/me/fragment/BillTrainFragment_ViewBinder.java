/*
 * Adapts ButterKnife's ViewBinder to BillTrainFragment by returning a new
 * BillTrainFragment_ViewBinding for the target, finder and source; that Unbinder later releases
 * the bindings.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillTrainFragment_ViewBinder implements ViewBinder<BillTrainFragment> {
  @Override
  public Unbinder bind(Finder finder, BillTrainFragment target, Object source) {
    return new BillTrainFragment_ViewBinding<>(target, finder, source);
  }
}
