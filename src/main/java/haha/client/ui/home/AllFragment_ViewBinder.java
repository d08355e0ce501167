/*
 * Hands binding of an AllFragment to a new AllFragment_ViewBinding, returned as the Unbinder for
 * that binding.
 */
package haha.client.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllFragment_ViewBinder implements ViewBinder<AllFragment> {
  @Override public Unbinder bind(Finder finder, AllFragment target, Object source) {
    return new AllFragment_ViewBinding<>(target, finder, source);
  }
}
