/*
 * Factory ButterKnife calls for ForgetActivity. It returns a ForgetActivity_ViewBinding that owns
 * the view bindings.
 */
package haha.client.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetActivity_ViewBinder implements ViewBinder<ForgetActivity> {
  @Override public Unbinder bind(Finder finder, ForgetActivity target, Object source) {
    return new ForgetActivity_ViewBinding<>(target, finder, source);
  }
}
