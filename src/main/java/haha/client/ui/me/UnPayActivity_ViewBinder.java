/*
 * Butter Knife binder for UnPayActivity: bind returns an UnPayActivity_ViewBinding that fills the
 * activity's annotated views from the source.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnPayActivity_ViewBinder implements ViewBinder<UnPayActivity> {
  @Override
  public Unbinder bind(Finder finder, UnPayActivity target, Object source) {
    return new UnPayActivity_ViewBinding<>(target, finder, source);
  }
}
