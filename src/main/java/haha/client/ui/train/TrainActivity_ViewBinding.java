/*
 * Binds a TrainActivity's view fields to views in its layout and clears them again. The
 * constructor looks up each id through the Finder on source and assigns the result to the matching
 * target field; a missing view makes the lookup fail. unbind nulls the same fields and drops the
 * target, so the bindings can be cleared only once.
 */
package haha.client.ui.train;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class TrainActivity_ViewBinding<T extends TrainActivity> implements Unbinder {
  protected T target;

  public TrainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view to the given class. The string names the
    // field in any error message.
    target.mImageBack = finder.findRequiredViewAsType(source, R.id.image_back, "field 'mImageBack'", ImageView.class);
    target.mTextPosition = finder.findRequiredViewAsType(source, R.id.text_position, "field 'mTextPosition'", TextView.class);
    target.mTextType = finder.findRequiredViewAsType(source, R.id.text_type, "field 'mTextType'", TextView.class);
    target.root_one = finder.findRequiredViewAsType(source, R.id.root_one, "field 'root_one'", RelativeLayout.class);
    target.root_two = finder.findRequiredViewAsType(source, R.id.root_two, "field 'root_two'", RelativeLayout.class);
    target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.mSearchView = finder.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView returns a plain View with no cast. It is used for toolbar_view, no_view,
    // rel and frame.
    target.mToolbarView = finder.findRequiredView(source, R.id.toolbar_view, "field 'mToolbarView'");
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSwipe = finder.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    // The field mView is bound to the no_view id.
    target.mView = finder.findRequiredView(source, R.id.no_view, "field 'mView'");
    target.rel = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.frame = finder.findRequiredView(source, R.id.frame, "field 'frame'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextPosition = null;
    target.mTextType = null;
    target.root_one = null;
    target.root_two = null;
    target.root = null;
    target.mSearchView = null;
    target.mToolbar = null;
    target.mToolbarView = null;
    target.mAppBarLayout = null;
    target.mRecycler = null;
    target.mSwipe = null;
    target.mView = null;
    target.rel = null;
    target.frame = null;

    // Clearing target marks the bindings as released; this is what makes the check above trip on
    // any later call.
    this.target = null;
  }
}
