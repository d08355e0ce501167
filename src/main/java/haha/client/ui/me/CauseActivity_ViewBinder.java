/*
 * Factory that ButterKnife calls to bind a CauseActivity, returning the binding that can later
 * unbind it.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CauseActivity_ViewBinder implements ViewBinder<CauseActivity> {
  @Override
  public Unbinder bind(Finder finder, CauseActivity target, Object source) {
    return new CauseActivity_ViewBinding<>(target, finder, source);
  }
}
