/*
 * Shows a static web page under a titled toolbar. initEventAndData sets the title, prepares the
 * web view with WebActivity2's shared setup and the progress bar, then loads the page. Subclasses
 * replace only title() and page().
 */
package haha.client.ui.me;

import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.ui.train.WebActivity2;
import haha.client.util.UAWebView;

/**
 * 用户协议: the user agreement page, opened from the phone login screen. The other About pages
 * show their own page the same way.
 */
public class AboutUser extends RootActivity {

    @BindView(R.id.tv_toolbar)
    TextView mTvToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.pro_bar)
    ProgressBar mProBar;
    @BindView(R.id.web_view)
    UAWebView mWebView;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_web;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, mTvToolbar, title());
        WebActivity2.setupWebView(mWebView, mProBar);
        // page() is appended to the fixed static path; for example, AboutBalanceActivity loads
        // .../static/balance.html.
        mWebView.loadUrl("http://www.sportsapp.example/page/static/" + page());
    }

    protected String title() {
        return "用户协议";
    }

    protected String page() {
        return "useragreement.html";
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's own history and leaves the screen only when
        // there is no earlier page. The null check covers a view that has not been bound.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
