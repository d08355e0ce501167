/*
 * Gives Butter Knife a new SiteOrderDetailActivity_ViewBinding for the activity and source, which
 * does every lookup in its constructor.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteOrderDetailActivity_ViewBinder implements ViewBinder<SiteOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, SiteOrderDetailActivity target, Object source) {
    return new SiteOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
