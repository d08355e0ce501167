/*
 * Hands ButterKnife a binder for SetActivity: bind creates a SetActivity_ViewBinding that fills
 * the target's fields from the source.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetActivity_ViewBinder implements ViewBinder<SetActivity> {
  @Override
  public Unbinder bind(Finder finder, SetActivity target, Object source) {
    return new SetActivity_ViewBinding<>(target, finder, source);
  }
}
