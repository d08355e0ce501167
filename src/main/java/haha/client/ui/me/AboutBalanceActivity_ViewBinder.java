/*
 * Factory used by ButterKnife for AboutBalanceActivity. It creates an
 * AboutBalanceActivity_ViewBinding that performs the view lookups and later the unbinding.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutBalanceActivity_ViewBinder implements ViewBinder<AboutBalanceActivity> {
  @Override public Unbinder bind(Finder finder, AboutBalanceActivity target, Object source) {
    return new AboutBalanceActivity_ViewBinding<>(target, finder, source);
  }
}
