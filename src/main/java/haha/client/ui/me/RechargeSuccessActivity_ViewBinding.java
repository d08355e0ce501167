/*
 * Binds six RechargeSuccessActivity views by id in the constructor and clears them in unbind. The
 * target reference is kept until unbind, so the same binding cannot clear twice.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class RechargeSuccessActivity_ViewBinding<T extends RechargeSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup must find a view of the given type under that id in source. The quoted
   * field name identifies which field failed if one is missing.
   */
  public RechargeSuccessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextCongzhi = finder.findRequiredViewAsType(source, R.id.text_congzhi, "field 'mTextCongzhi'", TextView.class);
    target.mTextCongzhiMoney = finder.findRequiredViewAsType(source, R.id.text_congzhi_money, "field 'mTextCongzhiMoney'", TextView.class);
    target.mTextChakan = finder.findRequiredViewAsType(source, R.id.text_chakan, "field 'mTextChakan'", TextView.class);
    target.mTextViewZhaoChang = finder.findRequiredViewAsType(source, R.id.text_zhaochang, "field 'mTextViewZhaoChang'", TextView.class);
  }

  /**
   * Sets all six fields to null, then target. Calling unbind again throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbar = null;
    target.mToolbar = null;
    target.mTextCongzhi = null;
    target.mTextCongzhiMoney = null;
    target.mTextChakan = null;
    target.mTextViewZhaoChang = null;

    this.target = null;
  }
}
