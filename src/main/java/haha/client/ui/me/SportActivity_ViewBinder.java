/*
 * Gives Butter Knife a new SportActivity_ViewBinding for the activity and source, and that binding
 * does every lookup in its constructor.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SportActivity_ViewBinder implements ViewBinder<SportActivity> {
  @Override
  public Unbinder bind(Finder finder, SportActivity target, Object source) {
    return new SportActivity_ViewBinding<>(target, finder, source);
  }
}
