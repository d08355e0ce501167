/*
 * Lets ButterKnife bind SetBindActivity: bind wraps target, finder and source in a new
 * SetBindActivity_ViewBinding.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetBindActivity_ViewBinder implements ViewBinder<SetBindActivity> {
  @Override
  public Unbinder bind(Finder finder, SetBindActivity target, Object source) {
    return new SetBindActivity_ViewBinding<>(target, finder, source);
  }
}
