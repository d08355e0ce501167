/*
 * Creates a SiteCommitActivity_ViewBinding for Butter Knife, which looks up the views and returns
 * an Unbinder for them.
 */
package haha.client.ui.site;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteCommitActivity_ViewBinder implements ViewBinder<SiteCommitActivity> {
  @Override
  public Unbinder bind(Finder finder, SiteCommitActivity target, Object source) {
    return new SiteCommitActivity_ViewBinding<>(target, finder, source);
  }
}
