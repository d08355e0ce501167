/*
 * Wires the views of a PaySuccessActivity layout into the activity's fields and later clears them.
 * The constructor looks up each of thirteen ids in source through the Finder, casts each view to
 * its field's type and stores it on target. unbind nulls the same fields and then drops its own
 * target reference. The object must therefore be constructed before unbind is called, and unbind
 * works only once.
 */
package haha.client.ui.site;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; a null value afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  public PaySuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if an id is missing from source, or its view is not of the given
    // class, the Finder throws with the quoted field name in the message, so the layout and these
    // ids must stay in step.
    target.mTvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextName = finder.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextType = finder.findRequiredViewAsType(source, R.id.text_type, "field 'mTextType'", TextView.class);
    target.mTextTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTextPhone1 = finder.findRequiredViewAsType(source, R.id.text_phone1, "field 'mTextPhone1'", TextView.class);
    target.mTextPhone2 = finder.findRequiredViewAsType(source, R.id.text_phone2, "field 'mTextPhone2'", TextView.class);
    target.mRel1 = finder.findRequiredViewAsType(source, R.id.rel1, "field 'mRel1'", RelativeLayout.class);
    target.mTextYueqiu = finder.findRequiredViewAsType(source, R.id.text_yueqiu, "field 'mTextYueqiu'", TextView.class);
    target.mTextChakan = finder.findRequiredViewAsType(source, R.id.text_chakan, "field 'mTextChakan'", TextView.class);
    target.mTextReturn = finder.findRequiredViewAsType(source, R.id.text_return, "field 'mTextReturn'", TextView.class);
    target.text4 = finder.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.mTvRight = null;
    target.mToolbar = null;
    target.mTextName = null;
    target.mTextType = null;
    target.mTextTime = null;
    target.mRecycler = null;
    target.mTextPhone1 = null;
    target.mTextPhone2 = null;
    target.mRel1 = null;
    target.mTextYueqiu = null;
    target.mTextChakan = null;
    target.mTextReturn = null;
    target.text4 = null;

    this.target = null;
  }
}
