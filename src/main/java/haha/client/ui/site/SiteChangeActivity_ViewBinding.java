/*
 * Fills and clears the @BindView fields of SiteChangeActivity. The constructor looks up each view
 * id in source and writes the view straight into the target's fields, which is why those fields
 * cannot be private. unbind sets every field back to null and then drops the target.
 */
package haha.client.ui.site;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

/**
 * 确认改签页面
 */
public class SiteChangeActivity_ViewBinding<T extends SiteChangeActivity> implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  public SiteChangeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails when the id is missing from the layout or the view has another
    // type. The quoted text names the field for that error.
    target.mTvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextYardName = finder.findRequiredViewAsType(source, R.id.text_yard_name, "field 'mTextYardName'", TextView.class);
    target.mTextTypeName = finder.findRequiredViewAsType(source, R.id.text_type_name, "field 'mTextTypeName'", TextView.class);
    target.mTextTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mImageXiala = finder.findRequiredViewAsType(source, R.id.image_xiala, "field 'mImageXiala'", ImageView.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTextSitePrice = finder.findRequiredViewAsType(source, R.id.text_site_price, "field 'mTextSitePrice'", TextView.class);
    target.mTextOldPrice = finder.findRequiredViewAsType(source, R.id.text_old_price, "field 'mTextOldPrice'", TextView.class);
    target.mTextShouldPrice = finder.findRequiredViewAsType(source, R.id.text_should_price, "field 'mTextShouldPrice'", TextView.class);
    target.mTextPhone = finder.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
    target.mTextPay = finder.findRequiredViewAsType(source, R.id.text_pay, "field 'mTextPay'", TextView.class);
    target.mTextSure = finder.findRequiredViewAsType(source, R.id.text_sure, "field 'mTextSure'", TextView.class);
    target.mRel1 = finder.findRequiredViewAsType(source, R.id.rel1, "field 'mRel1'", RelativeLayout.class);
    // no_view is taken as a plain View without a type check, since the activity only uses it as
    // the popup anchor.
    target.no_view = finder.findRequiredView(source, R.id.no_view, "field 'no_view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbar = null;
    target.mToolbar = null;
    target.mTextYardName = null;
    target.mTextTypeName = null;
    target.mTextTime = null;
    target.mImageXiala = null;
    target.mRecycler = null;
    target.mTextSitePrice = null;
    target.mTextOldPrice = null;
    target.mTextShouldPrice = null;
    target.mTextPhone = null;
    target.mTextPay = null;
    target.mTextSure = null;
    target.mRel1 = null;
    target.no_view = null;

    // Clearing target last is what makes the check above trip on any later call.
    this.target = null;
  }
}
