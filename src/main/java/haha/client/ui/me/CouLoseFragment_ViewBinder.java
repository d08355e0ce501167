/*
 * Binds a CouLoseFragment's views by passing target, finder and source to
 * CouLoseFragment_ViewBinding, which is returned as the Unbinder.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouLoseFragment_ViewBinder
    implements ViewBinder<CouLoseFragment> {
  @Override
  public Unbinder bind(Finder finder, CouLoseFragment target, Object source) {
    return new CouLoseFragment_ViewBinding<>(target, finder, source);
  }
}
