/*
 * Lets ButterKnife bind an AllHotFragment by creating an AllHotFragment_ViewBinding for it.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllHotFragment_ViewBinder implements ViewBinder<AllHotFragment> {
  @Override
  public Unbinder bind(Finder finder, AllHotFragment target, Object source) {
    return new AllHotFragment_ViewBinding<>(target, finder, source);
  }
}
