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
 * 退改规定: the refund and rebooking rules page, opened from the yard order detail.
 */
public class AboutMoney extends RootActivity {

    private static final String URL = "http://www.sportsapp.example/page/static/refundrule.html";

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
        setToolBar(mToolbar, mTvToolbar, "退改规定");
        WebActivity2.setupWebView(mWebView, mProBar);
        mWebView.loadUrl(URL);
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
