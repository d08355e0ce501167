/*
 * Butter Knife binder for UnStartActivity: bind creates an UnStartActivity_ViewBinding, which
 * binds the target's annotated views and whose Unbinder releases them.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnStartActivity_ViewBinder implements ViewBinder<UnStartActivity> {
  @Override
  public Unbinder bind(Finder finder, UnStartActivity target, Object source) {
    return new UnStartActivity_ViewBinding<>(target, finder, source);
  }
}
