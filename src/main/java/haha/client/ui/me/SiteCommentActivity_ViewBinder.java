/*
 * Lets ButterKnife bind SiteCommentActivity: bind wraps target, finder and source in a new
 * SiteCommentActivity_ViewBinding.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SiteCommentActivity_ViewBinder implements ViewBinder<SiteCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, SiteCommentActivity target, Object source) {
    return new SiteCommentActivity_ViewBinding<>(target, finder, source);
  }
}
