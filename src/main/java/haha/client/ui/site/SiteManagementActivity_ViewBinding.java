/*
 * Wires the eight @BindView fields of SiteManagementActivity to their views and clears them again.
 * The constructor looks up each view by id and casts it to the field's type. unbind nulls every
 * field and then drops its own target, so it can run only once.
 */
package haha.client.ui.site;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;
import haha.client.widget.NoScrollViewPager;

public class SiteManagementActivity_ViewBinding<T extends SiteManagementActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails with the quoted field description if the id is missing from
   * source or the view is not of the given class, so every bound view must exist in the layout.
   */
  public SiteManagementActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mTextviewSiteType = finder.findRequiredViewAsType(source, R.id.textview_site_type, "field 'mTextviewSiteType'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mViewMain = finder.findRequiredViewAsType(source, R.id.view_main, "field 'mViewMain'", RelativeLayout.class);
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", FrameLayout.class);
    target.mImageView = finder.findRequiredViewAsType(source, R.id.tv_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbar = null;
    target.mTextviewSiteType = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mViewMain = null;
    target.mRoot = null;
    target.mImageView = null;

    // Dropping the target last lets the null check above detect a repeat call.
    this.target = null;
  }
}
