/*
 * Returns a new SiteActivity_ViewBinding, which does all view lookups at construction and serves
 * as the Unbinder.
 */
package haha.client.ui.site;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteActivity_ViewBinder implements ViewBinder<SiteActivity> {
  @Override
  public Unbinder bind(Finder finder, SiteActivity target, Object source) {
    return new SiteActivity_ViewBinding<>(target, finder, source);
  }
}
