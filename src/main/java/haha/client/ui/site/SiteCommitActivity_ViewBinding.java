/*
 * Fills each @BindView field of SiteCommitActivity with its view from the layout and clears those
 * fields again on unbind. The constructor looks up every id in source through the Finder and casts
 * it to the field type. unbind sets each field back to null and marks the binding as used, so a
 * second call fails.
 */
package haha.client.ui.site;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class SiteCommitActivity_ViewBinding<T extends SiteCommitActivity> implements Unbinder {
  protected T target;

  public SiteCommitActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.mTvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextYardName = finder.findRequiredViewAsType(source, R.id.text_yard_name, "field 'mTextYardName'", TextView.class);
    target.mTextTypeName = finder.findRequiredViewAsType(source, R.id.text_type_name, "field 'mTextTypeName'", TextView.class);
    target.mTextTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mImageXiala = finder.findRequiredViewAsType(source, R.id.image_xiala, "field 'mImageXiala'", ImageView.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mCheckboxWeixing = finder.findRequiredViewAsType(source, R.id.checkbox_weixing, "field 'mCheckboxWeixing'", CheckBox.class);
    target.mCheckboxZifubao = finder.findRequiredViewAsType(source, R.id.checkbox_zifubao, "field 'mCheckboxZifubao'", CheckBox.class);
    target.mCheckboxYuer = finder.findRequiredViewAsType(source, R.id.checkbox_yuer, "field 'mCheckboxYuer'", CheckBox.class);
    target.mCheckboxTongyi = finder.findRequiredViewAsType(source, R.id.checkbox_tongyi, "field 'mCheckboxTongyi'", CheckBox.class);
    target.mTextPay = finder.findRequiredViewAsType(source, R.id.text_pay, "field 'mTextPay'", TextView.class);
    target.mTextSure = finder.findRequiredViewAsType(source, R.id.text_sure, "field 'mTextSure'", TextView.class);
    target.mRel1 = finder.findRequiredViewAsType(source, R.id.rel1, "field 'mRel1'", RelativeLayout.class);
    target.mTextSwinNum = finder.findRequiredViewAsType(source, R.id.text_swin_num, "field 'mTextSwinNum'", TextView.class);
    target.mTextSitePrice = finder.findRequiredViewAsType(source, R.id.text_site_price, "field 'mTextSitePrice'", TextView.class);
    target.mTextOldPrice = finder.findRequiredViewAsType(source, R.id.text_old_price, "field 'mTextOldPrice'", TextView.class);
    target.mTextShouldPrice = finder.findRequiredViewAsType(source, R.id.text_should_price, "field 'mTextShouldPrice'", TextView.class);
    target.rel_swin = finder.findRequiredViewAsType(source, R.id.rel_swin, "field 'rel_swin'", RelativeLayout.class);
    target.xieyi = finder.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each view reference lets the activity outlive its views without keeping them alive.
    target.mTvToolbar = null;
    target.mToolbar = null;
    target.mTextYardName = null;
    target.mTextTypeName = null;
    target.mTextTime = null;
    target.mImageXiala = null;
    target.mRecycler = null;
    target.mCheckboxWeixing = null;
    target.mCheckboxZifubao = null;
    target.mCheckboxYuer = null;
    target.mCheckboxTongyi = null;
    target.mTextPay = null;
    target.mTextSure = null;
    target.mRel1 = null;
    target.mTextSwinNum = null;
    target.mTextSitePrice = null;
    target.mTextOldPrice = null;
    target.mTextShouldPrice = null;
    target.rel_swin = null;
    target.xieyi = null;

    // Cleared last, so any later unbind call hits the check above.
    this.target = null;
  }
}
