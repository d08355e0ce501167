/*
 * ButterKnife ViewBinder for RefundTrainActivity. bind hands off to
 * RefundTrainActivity_ViewBinding and returns it as the Unbinder.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundTrainActivity_ViewBinder implements ViewBinder<RefundTrainActivity> {
  @Override
  public Unbinder bind(Finder finder, RefundTrainActivity target, Object source) {
    return new RefundTrainActivity_ViewBinding<>(target, finder, source);
  }
}
