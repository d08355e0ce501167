/*
 * Hands ButterKnife an AmendActivity_ViewBinding that fills AmendActivity's view fields from the
 * given source and later clears them.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AmendActivity_ViewBinder implements ViewBinder<AmendActivity> {
  @Override
  public Unbinder bind(Finder finder, AmendActivity target, Object source) {
    return new AmendActivity_ViewBinding<>(target, finder, source);
  }
}
