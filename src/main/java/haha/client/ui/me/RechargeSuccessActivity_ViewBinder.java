/*
 * ButterKnife ViewBinder for RechargeSuccessActivity. bind returns a new
 * RechargeSuccessActivity_ViewBinding, which assigns the six view fields and serves as the
 * Unbinder.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeSuccessActivity_ViewBinder implements ViewBinder<RechargeSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, RechargeSuccessActivity target, Object source) {
    return new RechargeSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
