/*
 * Creates the UnStartPactOrderFragment_ViewBinding that assigns the fragment's views from source,
 * and returns it as the Unbinder that clears them later.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnStartPactOrderFragment_ViewBinder implements ViewBinder<UnStartPactOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, UnStartPactOrderFragment target, Object source) {
    return new UnStartPactOrderFragment_ViewBinding<>(target, finder, source);
  }
}
