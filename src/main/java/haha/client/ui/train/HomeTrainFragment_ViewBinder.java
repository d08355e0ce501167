/*
 * Creates the binding for a HomeTrainFragment and returns it as the Unbinder used later to clear
 * its view fields.
 */
package haha.client.ui.train;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTrainFragment_ViewBinder implements ViewBinder<HomeTrainFragment> {
    @Override public Unbinder bind(Finder finder, HomeTrainFragment target, Object source) {
        return new HomeTrainFragment_ViewBinding<>(target, finder, source);
    }
}
