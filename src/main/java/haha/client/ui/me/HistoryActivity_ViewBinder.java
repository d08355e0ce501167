/*
 * Returns a new HistoryActivity_ViewBinding for the given target, finder and source, which binds
 * the activity's annotated views.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryActivity_ViewBinder implements ViewBinder<HistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, HistoryActivity target, Object source) {
    return new HistoryActivity_ViewBinding<>(target, finder, source);
  }
}
