/*
 * Binds a CouUseFragment's views by building a CouUseFragment_ViewBinding, returned as the
 * Unbinder.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouUseFragment_ViewBinder
    implements ViewBinder<CouUseFragment> {
  @Override
  public Unbinder bind(Finder finder, CouUseFragment target, Object source) {
    return new CouUseFragment_ViewBinding<>(target, finder, source);
  }
}
