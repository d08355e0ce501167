/*
 * Binds the four views of an AboutBalanceActivity. The constructor looks each id up in source
 * through the Finder and writes the view straight into the target's fields. unbind later sets
 * those fields back to null and drops the target, so one instance serves exactly one bind/unbind
 * cycle.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;
import haha.client.util.UAWebView;

public class AboutBalanceActivity_ViewBinding<T extends AboutBalanceActivity> implements Unbinder {
  protected T target;

  public AboutBalanceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.mTvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProBar = finder.findRequiredViewAsType(source, R.id.pro_bar, "field 'mProBar'", ProgressBar.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", UAWebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbar = null;
    target.mToolbar = null;
    target.mProBar = null;
    target.mWebView = null;

    this.target = null;
  }
}
