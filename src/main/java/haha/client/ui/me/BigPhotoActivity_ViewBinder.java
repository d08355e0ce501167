/*
 * Butter Knife entry point for BigPhotoActivity: bind creates the BigPhotoActivity_ViewBinding
 * that fills the target's annotated fields and returns it for unbinding.
 */
package haha.client.ui.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BigPhotoActivity_ViewBinder implements ViewBinder<BigPhotoActivity> {
  @Override public Unbinder bind(Finder finder, BigPhotoActivity target, Object source) {
    return new BigPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
