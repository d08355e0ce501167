/*
 * Butter Knife binder for UserCommentActivity: bind creates a UserCommentActivity_ViewBinding that
 * connects the activity's annotated views and returns it as an Unbinder.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCommentActivity_ViewBinder implements ViewBinder<UserCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, UserCommentActivity target, Object source) {
    return new UserCommentActivity_ViewBinding<>(target, finder, source);
  }
}
