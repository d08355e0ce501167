/*
 * Hands binding of an AllFragment2 to a new AllFragment2_ViewBinding, returned as the Unbinder for
 * that binding.
 */
package haha.client.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllFragment2_ViewBinder implements ViewBinder<AllFragment2> {
  @Override public Unbinder bind(Finder finder, AllFragment2 target, Object source) {
    return new AllFragment2_ViewBinding<>(target, finder, source);
  }
}
