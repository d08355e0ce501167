/*
 * bind builds a PactBallActivity_ViewBinding, which fills the activity's view fields immediately
 * and is returned as their Unbinder.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PactBallActivity_ViewBinder implements ViewBinder<PactBallActivity> {
  @Override public Unbinder bind(Finder finder, PactBallActivity target, Object source) {
    return new PactBallActivity_ViewBinding<>(target, finder, source);
  }
}
