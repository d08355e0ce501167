/*
 * Hands binding of an AllFragment1 to a new AllFragment1_ViewBinding, returned as the Unbinder for
 * that binding.
 */
package haha.client.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllFragment1_ViewBinder implements ViewBinder<AllFragment1> {
  @Override public Unbinder bind(Finder finder, AllFragment1 target, Object source) {
    return new AllFragment1_ViewBinding<>(target, finder, source);
  }
}
