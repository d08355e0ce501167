/*
 * Builds a TrainFragment_ViewBinding, which binds the views immediately and is returned as the
 * Unbinder that clears them.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainFragment_ViewBinder implements ViewBinder<TrainFragment> {
  @Override
  public Unbinder bind(Finder finder, TrainFragment target, Object source) {
    return new TrainFragment_ViewBinding<>(target, finder, source);
  }
}
