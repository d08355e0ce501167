/*
 * Fills the view fields of a HomeTrainFragment from its layout and clears them again on unbind, so
 * the fragment keeps no references to views after unbinding.
 */
package haha.client.ui.train;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class HomeTrainFragment_ViewBinding<T extends HomeTrainFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup is a required one, and the field-name text is passed along with the id so any
     * lookup failure can name the field involved.
     */
    public HomeTrainFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
        target.search = finder.findRequiredViewAsType(source, R.id.search, "field 'search'", AppCompatTextView.class);
        target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice is refused: the first call clears target, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecycler = null;
        target.refresh = null;
        target.address = null;
        target.search = null;
        target.statusBar = null;

        // Dropping the target reference marks this binding as spent and lets the fragment be
        // released.
        this.target = null;
    }
}
