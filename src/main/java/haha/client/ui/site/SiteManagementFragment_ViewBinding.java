/*
 * Wires a SiteManagementFragment's view fields to views looked up by resource id, then clears them
 * again. The constructor asks the Finder for each required view, checks its class and stores it on
 * the target. unbind nulls the same thirteen fields and drops the target reference, so it works
 * once per binding.
 */
package haha.client.ui.site;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;
import haha.client.widget.HVScrollView;

public class SiteManagementFragment_ViewBinding<T extends SiteManagementFragment> implements Unbinder {
  /**
   * Stays set from construction until unbind; null afterwards is how unbind detects a second call.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType throws if the id is missing from source or the view is not of the
   * given class, and the quoted field text names the field in that error; a failure partway leaves
   * earlier fields already assigned.
   */
  public SiteManagementFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mHVScrollView = finder.findRequiredViewAsType(source, R.id.HVScrollView, "field 'mHVScrollView'", HVScrollView.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", HVScrollView.class);
    target.mHorizontalScrollView = finder.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HVScrollView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeadRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerViewHead, "field 'mHeadRecyclerView'", RecyclerView.class);
    target.mLeftRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mLine1 = finder.findRequiredViewAsType(source, R.id.line1, "field 'mLine1'", LinearLayout.class);
    target.mRel = finder.findRequiredViewAsType(source, R.id.rel, "field 'mRel'", RelativeLayout.class);
    target.mRecyclerBottom = finder.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'mRecyclerBottom'", RecyclerView.class);
    target.mViewMain = finder.findRequiredViewAsType(source, R.id.view_main, "field 'mViewMain'", RelativeLayout.class);
    target.TextCommit = finder.findRequiredViewAsType(source, R.id.text_commit, "field 'TextCommit'", TextView.class);
    target.call = finder.findRequiredViewAsType(source, R.id.call, "field 'call'", TextView.class);
    // textShow is looked up by the id content, not by an id matching its own name.
    target.textShow = finder.findRequiredViewAsType(source, R.id.content, "field 'textShow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on any second unbind, because the last step of a successful unbind nulls
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the fragment keeps no references to these views once
    // unbound.
    target.mHVScrollView = null;
    target.mScrollView = null;
    target.mHorizontalScrollView = null;
    target.mRecyclerView = null;
    target.mHeadRecyclerView = null;
    target.mLeftRecyclerView = null;
    target.mLine1 = null;
    target.mRel = null;
    target.mRecyclerBottom = null;
    target.mViewMain = null;
    target.TextCommit = null;
    target.call = null;
    target.textShow = null;

    this.target = null;
  }
}
