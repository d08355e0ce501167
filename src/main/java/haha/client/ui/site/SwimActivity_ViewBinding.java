/*
 * Binds the twelve @BindView fields of SwimActivity to their views by id when constructed, and
 * sets them all back to null on unbind. The fields are package-private, which lets this class in
 * the same package assign them directly.
 */
package haha.client.ui.site;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class SwimActivity_ViewBinding<T extends SwimActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, and that marks the bindings as
   * cleared.
   */
  protected T target;

  public SwimActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view has another
    // type. The quoted field name is used in that error message.
    target.mTvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.image_one = finder.findRequiredViewAsType(source, R.id.image_one, "field 'image_one'", ImageView.class);
    target.mTextPhone1 = finder.findRequiredViewAsType(source, R.id.text_phone1, "field 'mTextPhone1'", TextView.class);
    target.mTextPhone2 = finder.findRequiredViewAsType(source, R.id.text_phone2, "field 'mTextPhone2'", TextView.class);
    target.mTextTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mTextPrice = finder.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
    target.mImageJian = finder.findRequiredViewAsType(source, R.id.image_jian, "field 'mImageJian'", ImageView.class);
    target.mTextNum = finder.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
    target.mImageJia = finder.findRequiredViewAsType(source, R.id.image_jia, "field 'mImageJia'", ImageView.class);
    target.mTextPay = finder.findRequiredViewAsType(source, R.id.text_pay, "field 'mTextPay'", TextView.class);
    target.mTextTijiao = finder.findRequiredViewAsType(source, R.id.text_tijiao, "field 'mTextTijiao'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbar = null;
    target.mToolbar = null;
    target.image_one = null;
    target.mTextPhone1 = null;
    target.mTextPhone2 = null;
    target.mTextTime = null;
    target.mTextPrice = null;
    target.mImageJian = null;
    target.mTextNum = null;
    target.mImageJia = null;
    target.mTextPay = null;
    target.mTextTijiao = null;

    // Clearing the target makes any later unbind throw and stops this object from holding on to
    // the activity.
    this.target = null;
  }
}
