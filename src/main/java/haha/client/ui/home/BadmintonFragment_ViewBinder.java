/*
 * Binds a BadmintonFragment by creating a BadmintonFragment_ViewBinding, which does the view
 * lookups and is returned as the Unbinder.
 */
package haha.client.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BadmintonFragment_ViewBinder
        implements ViewBinder<BadmintonFragment> {
    @Override
    public Unbinder bind(Finder finder, BadmintonFragment target, Object source) {
        return new BadmintonFragment_ViewBinding<>(target, finder, source);
    }
}
