/*
 * Hands ButterKnife a BalanceActivity_ViewBinding that fills BalanceActivity's view fields from
 * the given source and later clears them.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceActivity_ViewBinder implements ViewBinder<BalanceActivity> {
  @Override
  public Unbinder bind(Finder finder, BalanceActivity target, Object source) {
    return new BalanceActivity_ViewBinding<>(target, finder, source);
  }
}
