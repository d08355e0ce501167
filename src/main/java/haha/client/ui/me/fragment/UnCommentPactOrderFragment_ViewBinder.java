/*
 * Gives ButterKnife the binder for UnCommentPactOrderFragment: bind creates an
 * UnCommentPactOrderFragment_ViewBinding and returns it as the Unbinder.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnCommentPactOrderFragment_ViewBinder implements ViewBinder<UnCommentPactOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, UnCommentPactOrderFragment target, Object source) {
    return new UnCommentPactOrderFragment_ViewBinding<>(target, finder, source);
  }
}
