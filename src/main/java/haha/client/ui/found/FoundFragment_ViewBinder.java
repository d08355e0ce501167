/*
 * Hands binding of a FoundFragment to a new FoundFragment_ViewBinding, which does the lookups in
 * its constructor and is returned as the Unbinder.
 */
package haha.client.ui.found;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FoundFragment_ViewBinder implements ViewBinder<FoundFragment> {
  @Override public Unbinder bind(Finder finder, FoundFragment target, Object source) {
    return new FoundFragment_ViewBinding<>(target, finder, source);
  }
}
