/*
 * Factory ButterKnife calls for PublishHotActivity. It returns a PublishHotActivity_ViewBinding that owns the
 * view bindings.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishHotActivity_ViewBinder implements ViewBinder<PublishHotActivity> {
  @Override public Unbinder bind(Finder finder, PublishHotActivity target, Object source) {
    return new PublishHotActivity_ViewBinding<>(target, finder, source);
  }
}
