/*
 * Returns a new UnCommentOrderFragment_ViewBinding, which binds the fragment's views at once and
 * serves as the Unbinder that later clears them.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnCommentOrderFragment_ViewBinder implements ViewBinder<UnCommentOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, UnCommentOrderFragment target, Object source) {
    return new UnCommentOrderFragment_ViewBinding<>(target, finder, source);
  }
}
