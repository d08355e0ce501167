/*
 * Connects Home_train_fragment_Two to its view binding: bind fills the fragment's fields, and the
 * Unbinder it returns is what later clears them.
 */
package haha.client.ui.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Home_train_fragment_Two_ViewBinder implements ViewBinder<Home_train_fragment_Two> {
    @Override public Unbinder bind(Finder finder, Home_train_fragment_Two target, Object source) {
        return new Home_train_fragment_Two_ViewBinding<>(target, finder, source);
    }
}
