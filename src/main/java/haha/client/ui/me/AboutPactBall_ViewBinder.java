/*
 * Factory ButterKnife calls for AboutPactBall. It just constructs an AboutPactBall_ViewBinding,
 * which does all of the lookups.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutPactBall_ViewBinder implements ViewBinder<AboutPactBall> {
  @Override public Unbinder bind(Finder finder, AboutPactBall target, Object source) {
    return new AboutPactBall_ViewBinding<>(target, finder, source);
  }
}
