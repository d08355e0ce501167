/*
 * Gives Butter Knife a new UnCommentActivity_ViewBinding for the activity and source, and that
 * binding does its lookups when constructed.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnCommentActivity_ViewBinder implements ViewBinder<UnCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, UnCommentActivity target, Object source) {
    return new UnCommentActivity_ViewBinding<>(target, finder, source);
  }
}
