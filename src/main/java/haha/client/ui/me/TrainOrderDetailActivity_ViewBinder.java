/*
 * Gives Butter Knife a new TrainOrderDetailActivity_ViewBinding for the activity and source, which
 * does every lookup in its constructor.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainOrderDetailActivity_ViewBinder implements ViewBinder<TrainOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TrainOrderDetailActivity target, Object source) {
    return new TrainOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
