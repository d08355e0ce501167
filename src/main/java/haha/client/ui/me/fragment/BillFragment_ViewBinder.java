/*
 * Adapts ButterKnife's ViewBinder to BillFragment by returning a BillFragment_ViewBinding that
 * does the view lookups.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillFragment_ViewBinder implements ViewBinder<BillFragment> {
  @Override
  public Unbinder bind(Finder finder, BillFragment target, Object source) {
    return new BillFragment_ViewBinding<>(target, finder, source);
  }
}
