/*
 * Factory that ButterKnife calls to bind a CityActivity, returning the binding that can later
 * unbind it.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityActivity_ViewBinder implements ViewBinder<CityActivity> {
  @Override
  public Unbinder bind(Finder finder, CityActivity target, Object source) {
    return new CityActivity_ViewBinding<>(target, finder, source);
  }
}
