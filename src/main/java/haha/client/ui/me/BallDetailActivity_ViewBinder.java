/*
 * Butter Knife entry point for BallDetailActivity: bind returns a new
 * BallDetailActivity_ViewBinding, which assigns the activity's view fields and later acts as its
 * Unbinder.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
public final class BallDetailActivity_ViewBinder implements ViewBinder<BallDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BallDetailActivity target, Object source) {
    return new BallDetailActivity_ViewBinding<>(target, finder, source);
  }
}
