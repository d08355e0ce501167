/*
 * Binds an UnPayPactOrderFragment's views by creating its UnPayPactOrderFragment_ViewBinding from
 * the finder and source, returned as the Unbinder.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnPayPactOrderFragment_ViewBinder implements ViewBinder<UnPayPactOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, UnPayPactOrderFragment target, Object source) {
    return new UnPayPactOrderFragment_ViewBinding<>(target, finder, source);
  }
}
