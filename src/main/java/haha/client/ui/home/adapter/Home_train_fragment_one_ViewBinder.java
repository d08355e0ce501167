/*
 * Links Home_train_fragment_one to its view binding object; bind fills the fragment's view fields,
 * and the returned Unbinder is what clears them.
 */
package haha.client.ui.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Home_train_fragment_one_ViewBinder implements ViewBinder<Home_train_fragment_one> {
    @Override public Unbinder bind(Finder finder, Home_train_fragment_one target, Object source) {
        return new Home_train_fragment_one_ViewBinding<>(target, finder, source);
    }
}
