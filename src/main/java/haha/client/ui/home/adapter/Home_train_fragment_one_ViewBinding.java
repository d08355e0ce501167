/*
 * Copies eight TextView references out of an inflated view tree into a Home_train_fragment_one
 * instance and later clears them. The constructor resolves every view at once through the Finder,
 * so the target's fields are usable as soon as construction returns. unbind may be called only
 * once; after it, the target no longer holds any of the views.
 */
package haha.client.ui.home.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;

public class Home_train_fragment_one_ViewBinding<T extends Home_train_fragment_one> implements Unbinder {
  protected T target;

  public Home_train_fragment_one_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView; the quoted string
    // names the field in that error message.
    target.yumaoqiu = finder.findRequiredViewAsType(source, R.id.yumaoqiu, "field 'yumaoqiu'", TextView.class);
    target.lanqiu = finder.findRequiredViewAsType(source, R.id.lanqiu, "field 'lanqiu'", TextView.class);
    target.youyong = finder.findRequiredViewAsType(source, R.id.youyong, "field 'youyong'", TextView.class);
    target.wudao = finder.findRequiredViewAsType(source, R.id.wudao, "field 'wudao'", TextView.class);
    target.zuqiu = finder.findRequiredViewAsType(source, R.id.zuqiu, "field 'zuqiu'", TextView.class);
    target.wangqiu = finder.findRequiredViewAsType(source, R.id.wangqiu, "field 'wangqiu'", TextView.class);
    target.pingpangqiu = finder.findRequiredViewAsType(source, R.id.pingpangqiu, "field 'pingpangqiu'", TextView.class);
    target.ganlanqiu = finder.findRequiredViewAsType(source, R.id.ganlanqiu, "field 'ganlanqiu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yumaoqiu = null;
    target.lanqiu = null;
    target.youyong = null;
    target.wudao = null;
    target.zuqiu = null;
    target.wangqiu = null;
    target.pingpangqiu = null;
    target.ganlanqiu = null;

    this.target = null;
  }
}
