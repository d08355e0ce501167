/*
 * Binds an UnPayOrderFragment's views by creating its UnPayOrderFragment_ViewBinding from the
 * finder and source, returned as the Unbinder.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnPayOrderFragment_ViewBinder implements ViewBinder<UnPayOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, UnPayOrderFragment target, Object source) {
    return new UnPayOrderFragment_ViewBinding<>(target, finder, source);
  }
}
