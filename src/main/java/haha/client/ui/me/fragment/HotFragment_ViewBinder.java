/*
 * Binds a HotFragment's views by creating a HotFragment_ViewBinding, whose Unbinder later releases
 * them.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotFragment_ViewBinder implements ViewBinder<HotFragment> {
  @Override
  public Unbinder bind(Finder finder, HotFragment target, Object source) {
    return new HotFragment_ViewBinding<>(target, finder, source);
  }
}
