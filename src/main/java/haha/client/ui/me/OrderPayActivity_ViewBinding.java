/*
 * Finds the ten annotated views of OrderPayActivity in the source and assigns each one to its
 * field. The pay button is stored as payOk. unbind sets every field back to null and then drops
 * the target, so it can run only once.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  protected T target;

  public OrderPayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires a view of that id and type; the quoted field name is used in the error
    // when the view is missing or of the wrong type.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RelativeLayout.class);
    target.tvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.jiage = finder.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.weixin = finder.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", RadioButton.class);
    target.zhifubao = finder.findRequiredViewAsType(source, R.id.zhifubao, "field 'zhifubao'", RadioButton.class);
    target.total = finder.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.payOk = finder.findRequiredViewAsType(source, R.id.pay, "field 'payOk'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.view_main = null;
    target.tvToolbar = null;
    target.imageView = null;
    target.address = null;
    target.jiage = null;
    target.weixin = null;
    target.zhifubao = null;
    target.total = null;
    target.payOk = null;

    // Clearing target releases the activity and makes any later unbind call fail fast.
    this.target = null;
  }
}
