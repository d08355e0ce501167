/*
 * Lets ButterKnife bind SiteChangeActivity by returning a SiteChangeActivity_ViewBinding, which
 * fills the activity's view fields from source.
 */
package haha.client.ui.site;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 确认改签页面
 */

public final class SiteChangeActivity_ViewBinder implements ViewBinder<SiteChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, final SiteChangeActivity target, Object source) {
    return new SiteChangeActivity_ViewBinding<>(target, finder, source);
  }
}
