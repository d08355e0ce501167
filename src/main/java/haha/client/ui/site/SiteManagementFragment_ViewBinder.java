/*
 * Gives ButterKnife a SiteManagementFragment_ViewBinding for the fragment, which binds its view
 * fields and returns the Unbinder that clears them.
 */
package haha.client.ui.site;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteManagementFragment_ViewBinder implements ViewBinder<SiteManagementFragment> {
  @Override
  public Unbinder bind(Finder finder, SiteManagementFragment target, Object source) {
    return new SiteManagementFragment_ViewBinding<>(target, finder, source);
  }
}
