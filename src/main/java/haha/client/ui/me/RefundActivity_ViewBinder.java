/*
 * ButterKnife ViewBinder for RefundActivity. bind delegates to RefundActivity_ViewBinding and
 * returns it as the Unbinder.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundActivity_ViewBinder implements ViewBinder<RefundActivity> {
  @Override
  public Unbinder bind(Finder finder, RefundActivity target, Object source) {
    return new RefundActivity_ViewBinding<>(target, finder, source);
  }
}
