/*
 * ButterKnife entry point for BindActivity: bind passes the target to BindActivity_ViewBinding,
 * whose constructor performs every lookup and whose unbind later releases them.
 */
package haha.client.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindActivity_ViewBinder implements ViewBinder<BindActivity> {
  @Override
  public Unbinder bind(Finder finder, BindActivity target, Object source) {
    return new BindActivity_ViewBinding<>(target, finder, source);
  }
}
