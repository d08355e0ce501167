/*
 * Butter Knife entry point for BallOrderDetailActivity: bind builds a
 * BallOrderDetailActivity_ViewBinding for the target and source, and returns it so the caller can
 * unbind later.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
public final class BallOrderDetailActivity_ViewBinder implements ViewBinder<BallOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BallOrderDetailActivity target, Object source) {
    return new BallOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
