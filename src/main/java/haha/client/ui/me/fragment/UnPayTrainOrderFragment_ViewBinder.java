/*
 * Binds an UnPayTrainOrderFragment by building an UnPayTrainOrderFragment_ViewBinding, which is
 * returned as the Unbinder that later releases the views.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class UnPayTrainOrderFragment_ViewBinder implements ViewBinder<UnPayTrainOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, UnPayTrainOrderFragment target, Object source) {
    return new UnPayTrainOrderFragment_ViewBinding<>(target, finder, source);
  }
}
