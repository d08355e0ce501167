/*
 * Butter Knife entry point: bind builds a ForgetPayActivity_ViewBinding, which fills the
 * activity's view fields and is returned as its Unbinder.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ForgetPayActivity_ViewBinder implements ViewBinder<ForgetPayActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPayActivity target, Object source) {
    return new ForgetPayActivity_ViewBinding<>(target, finder, source);
  }
}
