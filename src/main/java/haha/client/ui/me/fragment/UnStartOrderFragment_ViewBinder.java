/*
 * Binds an UnStartOrderFragment by creating an UnStartOrderFragment_ViewBinding, which is returned
 * as the Unbinder that later releases the views.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class UnStartOrderFragment_ViewBinder implements ViewBinder<UnStartOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, UnStartOrderFragment target, Object source) {
    return new UnStartOrderFragment_ViewBinding<>(target, finder, source);
  }
}
