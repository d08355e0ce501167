/*
 * Looks up the toolbar, title text, progress bar and UAWebView in source and assigns them to an
 * AboutUser's fields. unbind reverses that and forgets the target. The target's fields hold valid
 * views only between construction and unbind.
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import haha.client.R;
import haha.client.util.UAWebView;

public class AboutUser_ViewBinding<T extends AboutUser> implements Unbinder {
  protected T target;

  public AboutUser_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvToolbar = finder.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProBar = finder.findRequiredViewAsType(source, R.id.pro_bar, "field 'mProBar'", ProgressBar.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", UAWebView.class);
  }

  /**
   * Must be called at most once. The null check turns a repeated call into an
   * IllegalStateException.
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
