/*
 * Creates the OrderPayActivity_ViewBinding that fills the activity's bound view fields and can
 * clear them later.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderPayActivity_ViewBinder implements ViewBinder<OrderPayActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderPayActivity target, Object source) {
    return new OrderPayActivity_ViewBinding<>(target, finder, source);
  }
}
