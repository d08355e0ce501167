/*
 * Creates a LoginPhoneActivity_ViewBinding for target, which binds its views at once and is
 * returned as the Unbinder that later clears them.
 */
package haha.client.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginPhoneActivity_ViewBinder implements ViewBinder<LoginPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginPhoneActivity target, Object source) {
    return new LoginPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
