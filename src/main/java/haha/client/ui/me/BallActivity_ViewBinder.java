/*
 * Butter Knife entry point for BallActivity: bind creates a BallActivity_ViewBinding that fills
 * the activity's view fields from source, and returns it as the Unbinder.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
public final class BallActivity_ViewBinder implements ViewBinder<BallActivity> {
  @Override
  public Unbinder bind(Finder finder, BallActivity target, Object source) {
    return new BallActivity_ViewBinding<>(target, finder, source);
  }
}
