/*
 * Factory ButterKnife calls for AllOrderActivity. It returns a AllOrderActivity_ViewBinding that owns the
 * view bindings.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllOrderActivity_ViewBinder implements ViewBinder<AllOrderActivity> {
  @Override public Unbinder bind(Finder finder, AllOrderActivity target, Object source) {
    return new AllOrderActivity_ViewBinding<>(target, finder, source);
  }
}
