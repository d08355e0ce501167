/*
 * Hands a SwimActivity and its view source to SwimActivity_ViewBinding, which binds the views and
 * is returned as the Unbinder.
 */
package haha.client.ui.site;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SwimActivity_ViewBinder implements ViewBinder<SwimActivity> {
  @Override
  public Unbinder bind(Finder finder, SwimActivity target, Object source) {
    return new SwimActivity_ViewBinding<>(target, finder, source);
  }
}
