/*
 * Creates a PactFragment_ViewBinding for each bind request; that binding looks up the fragment's
 * views and is returned as the Unbinder that clears them.
 */
package haha.client.ui.me.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PactFragment_ViewBinder implements ViewBinder<PactFragment> {
  @Override
  public Unbinder bind(Finder finder, PactFragment target, Object source) {
    return new PactFragment_ViewBinding<>(target, finder, source);
  }
}
