/*
 * Binds WebActivity2's title, toolbar, progress bar and web view from the given source, and nulls
 * them again on unbind.
 */
package haha.client.ui.train;

import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;
import haha.client.widget.UAWebView;

public class WebActivity2_ViewBinding<T extends WebActivity2> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view has another type, naming the field in the
   * message.
   */
  public WebActivity2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProBar = finder.findRequiredViewAsType(source, R.id.pro_bar, "field 'mProBar'", ProgressBar.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", UAWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvToolbar = null;
    target.mToolbar = null;
    target.mProBar = null;
    target.mWebView = null;

    this.target = null;
  }
}
