/*
 * Hosts one web page: initEventAndData reads the title and url extras from the launching intent,
 * sets up the toolbar, prepares the web view through setupWebView and then loads the page.
 * setupWebView ties loading progress to a progress bar and turns on JavaScript and DOM storage;
 * the back key walks the page history before leaving the activity.
 */
package haha.client.ui.train;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.widget.UAWebView;

/**
 * 网页：shows the page passed as "url" under the title passed as "title" (banners, agreements).
 */
public class WebActivity2 extends RootActivity {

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
        return R.layout.activity_web2;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, mTvToolbar, getIntent().getStringExtra("title"));
        // Set up before loadUrl so the progress callback and the in-view client are already
        // attached for the first load.
        setupWebView(mWebView, mProBar);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Shows the loading progress in proBar and keeps links inside the view. Shared by the static pages under ui.me (AboutUser, AboutMoney, ...).
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(WebView webView, ProgressBar proBar) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the load is complete and the bar hides; any lower value, as when a new
                // navigation starts, shows it again.
                proBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                proBar.setProgress(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Wide viewport with overview mode lays the page out at its own viewport width and then
        // zooms it out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
