/*
 * Creates the binding that fills a CollectDetailActivity's view fields from the source and returns
 * it as the Unbinder that clears them.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectDetailActivity_ViewBinder implements ViewBinder<CollectDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CollectDetailActivity target, Object source) {
    return new CollectDetailActivity_ViewBinding<>(target, finder, source);
  }
}
