/*
 * Looks up each view by id in source, assigns it to the matching RechargeActivity field, and
 * clears those fields again on unbind. The binding keeps the target until unbind, and unbind uses
 * that reference to tell whether the fields were already cleared.
 */
package haha.client.ui.me;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * All eight lookups run in the constructor, so the fields are set as soon as the binding exists.
   * Each required lookup must find a view of the stated type under that id, and the quoted field
   * name identifies the field in the error if one is missing.
   */
  public RechargeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolabr = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolabr'", TextView.class);
    target.mEdit = finder.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
    target.mCheckboxWeixing = finder.findRequiredViewAsType(source, R.id.checkbox_weixing, "field 'mCheckboxWeixing'", AppCompatRadioButton.class);
    target.mWeixin = finder.findRequiredViewAsType(source, R.id.weixin, "field 'mWeixin'", RelativeLayout.class);
    target.mCheckboxZifubao = finder.findRequiredViewAsType(source, R.id.checkbox_zifubao, "field 'mCheckboxZifubao'", AppCompatRadioButton.class);
    target.mZhifubao = finder.findRequiredViewAsType(source, R.id.zhifubao, "field 'mZhifubao'", RelativeLayout.class);
    target.mChongzhi = finder.findRequiredViewAsType(source, R.id.chongzhi, "field 'mChongzhi'", TextView.class);
  }

  /**
   * Nulls every bound field so the activity stops holding its views, then drops target. A second
   * call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_toolabr = null;
    target.mEdit = null;
    target.mCheckboxWeixing = null;
    target.mWeixin = null;
    target.mCheckboxZifubao = null;
    target.mZhifubao = null;
    target.mChongzhi = null;

    this.target = null;
  }
}
