/*
 * Binds the toolbar, its title text, a progress bar and a UAWebView from source into an
 * AboutMoney's fields. unbind clears them again. Every lookup is required, so the layout must
 * contain all four ids with matching view types, or construction throws.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;
import haha.client.util.UAWebView;

public class AboutMoney_ViewBinding<T extends AboutMoney> implements Unbinder {
  protected T target;

  public AboutMoney_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProBar = finder.findRequiredViewAsType(source, R.id.pro_bar, "field 'mProBar'", ProgressBar.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", UAWebView.class);
  }

  /**
   * Nulls the target's view fields so they no longer point at the views. Calling it twice throws,
   * since target is cleared below.
   */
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
