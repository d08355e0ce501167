/*
 * Butter Knife binder: it creates a TrainActivity_ViewBinding, which binds the views as it is
 * built, and returns it as the Unbinder.
 */
package haha.client.ui.train;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainActivity_ViewBinder implements ViewBinder<TrainActivity> {
  @Override
  public Unbinder bind(final Finder finder, final TrainActivity target, Object source) {
    return new TrainActivity_ViewBinding<>(target, finder, source);
  }
}
