/*
 * Creates HotDetailActivity's ButterKnife binding by handing the target, finder and source to a
 * new HotDetailActivity_ViewBinding.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotDetailActivity_ViewBinder implements ViewBinder<HotDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final HotDetailActivity target, Object source) {
    return new HotDetailActivity_ViewBinding<>(target, finder, source);
  }
}
