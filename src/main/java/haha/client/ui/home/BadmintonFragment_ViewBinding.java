/*
 * Binds eight views of a badminton fragment layout to fields of the target and clears them again:
 * the constructor looks up each view by resource id in the source and assigns it, and unbind nulls
 * the same fields and drops the target, so each binding instance can be unbound once.
 */
package haha.client.ui.home;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class BadmintonFragment_ViewBinding<T extends BadmintonFragment>
        implements Unbinder {
    protected T target;

    /**
     * Each lookup fails with an exception if the id is absent from source or the view is not of
     * the given class; the quoted field name only labels that error.
     */
    public BadmintonFragment_ViewBinding(T target,
                                  Finder finder, Object source) {
        this.target = target;

        target.mLine1 = finder.findRequiredViewAsType(source,
                R.id.line1, "field 'mLine1'", LinearLayout.class);
        target.mRelativeLayout = finder.findRequiredViewAsType(source,
                R.id.rel_site, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mTextPosition = finder.findRequiredViewAsType(source, R.id.text_position,
                "field 'mTextPosition'", TextView.class);
        target.mTextDate = finder.findRequiredViewAsType(source, R.id.text_date, "field 'mTextDate'", TextView.class);
        target.mTextAlltime = finder.findRequiredViewAsType(source, R.id.text_alltime, "field 'mTextAlltime'",
                TextView.class);
        target.mTextTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
        target.mEditKey = finder.findRequiredViewAsType(source, R.id.edit_key, "field 'mEditKey'", EditText.class);
        target.mRelPosition = finder.findRequiredViewAsType(source, R.id.rel_position, "field 'mRelPosition'",
                RelativeLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLine1 = null;
        target.mRelativeLayout = null;
        target.mTextPosition = null;
        target.mTextDate = null;
        target.mTextAlltime = null;
        target.mTextTime = null;
        target.mEditKey = null;
        target.mRelPosition = null;

        this.target = null;
    }
}
