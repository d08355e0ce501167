/*
 * Factory ButterKnife calls for AboutMoney. It returns a new AboutMoney_ViewBinding that holds the
 * bound views until unbind.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutMoney_ViewBinder implements ViewBinder<AboutMoney> {
  @Override public Unbinder bind(Finder finder, AboutMoney target, Object source) {
    return new AboutMoney_ViewBinding<>(target, finder, source);
  }
}
