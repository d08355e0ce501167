/*
 * Lets ButterKnife bind SetPasswordActivity: bind wraps target, finder and source in a new
 * SetPasswordActivity_ViewBinding.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPasswordActivity_ViewBinder implements ViewBinder<SetPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, SetPasswordActivity target, Object source) {
    return new SetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
