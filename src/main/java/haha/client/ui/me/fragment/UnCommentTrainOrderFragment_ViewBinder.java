/*
 * Gives ButterKnife the binder for UnCommentTrainOrderFragment: bind creates an
 * UnCommentTrainOrderFragment_ViewBinding and returns it as the Unbinder.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnCommentTrainOrderFragment_ViewBinder implements ViewBinder<UnCommentTrainOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, UnCommentTrainOrderFragment target, Object source) {
    return new UnCommentTrainOrderFragment_ViewBinding<>(target, finder, source);
  }
}
