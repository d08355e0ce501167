/*
 * Butter Knife entry point for IdeaActivity: bind creates an IdeaActivity_ViewBinding, which fills
 * the views and also serves as the Unbinder.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdeaActivity_ViewBinder implements ViewBinder<IdeaActivity> {
  @Override public Unbinder bind(Finder finder, IdeaActivity target, Object source) {
    return new IdeaActivity_ViewBinding<>(target, finder, source);
  }
}
