/*
 * Creates the UnStartTrainOrderFragment_ViewBinding that assigns the fragment's views from source,
 * returning it as the Unbinder that clears them later.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnStartTrainOrderFragment_ViewBinder implements ViewBinder<UnStartTrainOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, UnStartTrainOrderFragment target, Object source) {
    return new UnStartTrainOrderFragment_ViewBinding<>(target, finder, source);
  }
}
