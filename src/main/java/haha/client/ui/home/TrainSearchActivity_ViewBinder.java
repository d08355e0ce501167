/*
 * Entry point for ButterKnife: bind returns a binding that fills the activity's view fields and
 * clears them later.
 */
package haha.client.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainSearchActivity_ViewBinder implements ViewBinder<TrainSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, TrainSearchActivity target, Object source) {
    return new TrainSearchActivity_ViewBinding<>(target, finder, source);
  }
}
