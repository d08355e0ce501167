/*
 * Gives ButterKnife a SiteManagementActivity_ViewBinding for the activity, which assigns the view
 * fields and returns the Unbinder that later clears them.
 */
package haha.client.ui.site;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteManagementActivity_ViewBinder implements ViewBinder<SiteManagementActivity> {
  @Override
  public Unbinder bind(Finder finder, SiteManagementActivity target, Object source) {
    return new SiteManagementActivity_ViewBinding<>(target, finder, source);
  }
}
