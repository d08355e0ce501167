/*
 * Binds four views into an AboutPactBall: toolbar, title text, progress bar and UAWebView. The
 * constructor fills the target's fields through the Finder, and unbind empties them. After unbind
 * the binding holds no target, and any further unbind throws.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;
import haha.client.util.UAWebView;

public class AboutPactBall_ViewBinding<T extends AboutPactBall> implements Unbinder {
  protected T target;

  public AboutPactBall_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. An absent id or a mismatched type throws, naming the quoted field
    // in the message.
    target.mTvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProBar = finder.findRequiredViewAsType(source, R.id.pro_bar, "field 'mProBar'", ProgressBar.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", UAWebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbar = null;
    target.mToolbar = null;
    target.mProBar = null;
    target.mWebView = null;

    this.target = null;
  }
}
