/*
 * Creates the ButterKnife binding that fills AccountActivity's view fields for a given source.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountActivity_ViewBinder implements ViewBinder<AccountActivity> {
  @Override
  public Unbinder bind(Finder finder, AccountActivity target, Object source) {
    return new AccountActivity_ViewBinding<>(target, finder, source);
  }
}
