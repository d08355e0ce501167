/*
 * Lets ButterKnife bind a BallFragment by creating a BallFragment_ViewBinding for it.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BallFragment_ViewBinder implements ViewBinder<BallFragment> {
  @Override
  public Unbinder bind(Finder finder, BallFragment target, Object source) {
    return new BallFragment_ViewBinding<>(target, finder, source);
  }
}
