/*
 * Attaches the views of a SiteActivity layout to the activity's fields and detaches them again.
 * The constructor resolves twenty-one ids from source through the Finder and assigns each one to
 * its field on target. unbind then nulls every one of those fields and clears its own target,
 * after which a second unbind throws IllegalStateException. SiteActivity_ViewBinder creates this
 * object, so binding happens as soon as bind is called.
 */
package haha.client.ui.site;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class SiteActivity_ViewBinding<T extends SiteActivity> implements Unbinder {
  protected T target;

  public SiteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that does not match the requested class,
    // makes the Finder throw with the quoted field name. A layout change that drops one of these
    // ids therefore fails here, at bind time.
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextPosition = finder.findRequiredViewAsType(source, R.id.text_position, "field 'mTextPosition'", TextView.class);
    target.mLinPosition = finder.findRequiredViewAsType(source, R.id.lin_position, "field 'mLinPosition'", LinearLayout.class);
    target.mTextType = finder.findRequiredViewAsType(source, R.id.text_type, "field 'mTextType'", TextView.class);
    target.mLinType = finder.findRequiredViewAsType(source, R.id.lin_type, "field 'mLinType'", LinearLayout.class);
    target.mTextSort = finder.findRequiredViewAsType(source, R.id.text_sort, "field 'mTextSort'", TextView.class);
    target.mLinSort = finder.findRequiredViewAsType(source, R.id.lin_sort, "field 'mLinSort'", LinearLayout.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mImageView1 = finder.findRequiredViewAsType(source, R.id.image1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = finder.findRequiredViewAsType(source, R.id.image2, "field 'mImageView2'", ImageView.class);
    target.mImageView3 = finder.findRequiredViewAsType(source, R.id.image3, "field 'mImageView3'", ImageView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLine1 = finder.findRequiredViewAsType(source, R.id.line1, "field 'mLine1'", LinearLayout.class);
    target.mRecyclerHistory = finder.findRequiredViewAsType(source, R.id.recycler_history, "field 'mRecyclerHistory'", RecyclerView.class);
    target.mLine2 = finder.findRequiredViewAsType(source, R.id.line2, "field 'mLine2'", LinearLayout.class);
    target.mRecyclerSearch = finder.findRequiredViewAsType(source, R.id.recycler_search, "field 'mRecyclerSearch'", RecyclerView.class);
    target.mTextClear = finder.findRequiredViewAsType(source, R.id.text_clear, "field 'mTextClear'", TextView.class);
    // These last three use findRequiredView without a type, so the fields receive plain View
    // objects and no cast is checked; only the presence of the id is required.
    target.mView = finder.findRequiredView(source, R.id.no_view, "field 'mView'");
    target.rel = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.frame = finder.findRequiredView(source, R.id.frame, "field 'frame'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call: the first unbind leaves target null at its end, so calling it
    // again lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTextPosition = null;
    target.mLinPosition = null;
    target.mTextType = null;
    target.mLinType = null;
    target.mTextSort = null;
    target.mLinSort = null;
    target.mRecycler = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
    target.mSwipeRefreshLayout = null;
    target.mLine1 = null;
    target.mRecyclerHistory = null;
    target.mLine2 = null;
    target.mRecyclerSearch = null;
    target.mTextClear = null;
    target.mView = null;
    target.rel = null;
    target.frame = null;

    // Dropping the reference last means the null check above sees null only after every field has
    // been cleared.
    this.target = null;
  }
}
