/*
 * Factory ButterKnife calls for AboutUser. It returns an AboutUser_ViewBinding that owns the view
 * bindings.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUser_ViewBinder implements ViewBinder<AboutUser> {
  @Override public Unbinder bind(Finder finder, AboutUser target, Object source) {
    return new AboutUser_ViewBinding<>(target, finder, source);
  }
}
