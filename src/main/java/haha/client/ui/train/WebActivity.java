/*
 * Shows a training detail page in a WebView and lets the user share it or pay for it. On start,
 * intent extras supply the id, token, name and address, and the id drives both the presenter's
 * share-data request and the page URL. The presenter answers through getShareSucceed, which fills
 * the address used in the Weibo share text. The WebView client hands tel: links to the dialer, and
 * it turns an apppay request into a launch of OrderPayActivity before finishing this screen. The
 * chrome client mirrors load progress in the top bar.
 */
package haha.client.ui.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Strings;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import haha.client.R;
import haha.client.base.RootActivity;
import haha.client.bean.City;
import haha.client.bean.OrderData;
import haha.client.bean.ShareBean;
import haha.client.bean.TrainItem;
import haha.client.ui.me.OrderPayActivity;
import haha.client.widget.UAWebView;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements the shared train view contract; the list, city, error and state callbacks are left
 * empty here, and only the share-data callback does work.
 */
public class WebActivity extends RootActivity<TrainActivityPrensent> implements TrainActivityContract.View {

    @BindView(R.id.pro_bar)
    ProgressBar mProBar;
    @BindView(R.id.web_view)
    UAWebView mWebView;
    @BindView(R.id.tv_toolbar)
    TextView mTvToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Right-hand toolbar text, used here as the share button.
     */
    @BindView(R.id.tv_right)
    TextView image_one;
    /**
     * Token from the intent, sent to the page as a query parameter.
     */
    private String token;
    /**
     * Item id from the intent; it is used in the page URL, the share link and the share-data
     * request.
     */
    private int id;
    private String collect_name;
    /**
     * Set from share data; only the Weibo description reads it.
     */
    private String address;
    private String name;
    /**
     * Name and address from the intent; they go into the share titles and descriptions.
     */
    private String my_name;
    private String my_address;
    /**
     * Counts the apppay requests seen, so that only the first one starts the payment screen.
     */
    private int payLaunchCount = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initEventAndData() {
        // Must come first, because id and token are read by the share request and the page load
        // below.
        getIntentData();
        image_one.setText(R.string.share);
        image_one.setTextColor(ContextCompat.getColor(this, R.color.home_yellow));
        mPresenter.getShareData(id);
        image_one.setVisibility(View.VISIBLE);
        setToolBar(mToolbar, mTvToolbar, "培训详情");
        setupWebView();
        image_one.setOnClickListener(v -> {
            showDialog();
        });


    }

    /**
     * Builds a bottom sheet with four share targets. WeChat, QQ and WeChat Moments share the same
     * link card, while Weibo gets a second card whose description also holds the address from
     * share data and the site link.
     */
    private void showDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View share_view = getLayoutInflater().inflate(R.layout.dialog_share, null);
        LinearLayout weixin = (LinearLayout) share_view.findViewById(R.id.weixin);
        LinearLayout qq = (LinearLayout) share_view.findViewById(R.id.qq);
        LinearLayout weibo = (LinearLayout) share_view.findViewById(R.id.weibo);
        LinearLayout friend = (LinearLayout) share_view.findViewById(R.id.friend);
        bottomSheetDialog.setContentView(share_view);
        UMWeb web = new UMWeb("http://www.fitclub.example/page/details/" + id);
        web.setTitle("快上动感星参加" + my_name + "吧!超便宜!");//标题
        UMImage image = new UMImage(WebActivity.this, R.drawable.ic_launcher);
        web.setThumb(image);  //缩略图
        web.setDescription(my_name + "位于" + my_address + "名额有限,先来先得");//描述
        UMWeb web1 = new UMWeb("http://www.fitclub.example/page/details/" + id);
        web1.setTitle("快上动感星参加" + my_name + "吧!超便宜!");//标题
        UMImage image1 = new UMImage(WebActivity.this, R.drawable.ic_launcher);
        web1.setThumb(image1);  //缩略图
        // If share data has not arrived yet, address is still null and string concatenation writes
        // the text "null" here.
        web1.setDescription("快上动感星参加" + my_name + "吧!超便宜!" + my_address + "位于" + address + "名额有限,先来先得http://www.fitclub.example");//描述
        // Each target starts a Umeng ShareAction with shareListener as the callback, then
        // dismisses the sheet.
        weixin.setOnClickListener(v -> {
            new ShareAction(WebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
            bottomSheetDialog.dismiss();
        });
        qq.setOnClickListener(v -> {
            new ShareAction(WebActivity.this).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
            bottomSheetDialog.dismiss();
        });
        weibo.setOnClickListener(v -> {
            new ShareAction(WebActivity.this).setPlatform(SHARE_MEDIA.SINA)
                    .withMedia(web1)
                    .setCallback(shareListener)
                    .share();
            bottomSheetDialog.dismiss();
        });
        friend.setOnClickListener(v -> {
            new ShareAction(WebActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateLoading() {
    }

    @Override
    public void stateMain() {
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void getTrain(List<TrainItem> trainItems) {

    }

    @Override
    public void getTrainSearch(List<TrainItem> trainItems) {
    }


    /**
     * Each read passes the current field value as the default, so a missing key leaves the field
     * unchanged (0 or null on first run). getExtras() must be non-null for these calls to succeed.
     */
    public void getIntentData() {
        Intent intent = getIntent();
        id = intent.getExtras().getInt("id", id);
        token = intent.getExtras().getString("token", token);
        my_name = intent.getExtras().getString("name", my_name);
        my_address = intent.getExtras().getString("address", my_address);


    }

    public static String injectIsParams(String url) {
        return url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and reset to 0, so the next load starts empty; below
                // 100 it is shown again if hidden. The null checks cover callbacks that arrive
                // after the views were unbound.
                if (newProgress == 100) {
                    if (mProBar != null) {
                        mProBar.setVisibility(View.GONE);
                        mProBar.setProgress(0);
                    }
                } else {
                    if (mProBar != null) {
                        if (View.GONE == mProBar.getVisibility()) {
                            mProBar.setVisibility(View.VISIBLE);
                        }
                        mProBar.setProgress(newProgress);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result;
                // tel: links go to the system dialer through ACTION_VIEW and are reported as
                // handled; any other URL is loaded into this same WebView.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    result = true;
                } else {
                    view.loadUrl(url);
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @SuppressLint("NewApi")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // apppay is a custom scheme through which the page asks for payment, with the
                // order carried inside the URL itself.
                if (request.getUrl().getScheme().trim().equals("apppay")) {
                    String url = URLDecoder.decode(request.getUrl().toString());
                    String data = url.substring(9);
                    OrderData order = JSONObject.parseObject(data, OrderData.class);
                    Intent intent = new Intent(WebActivity.this, OrderPayActivity.class);
                    intent.putExtra("OrderData", order);
                    // Only the first apppay request opens the payment screen, but every one of
                    // them finishes this activity.
                    if (payLaunchCount == 0) {
                        //调用支付接口
                        startActivity(intent);
                    }
                    payLaunchCount++;
                    finish();
                }
                // Returning the default response lets the WebView carry on loading as usual.
                return super.shouldInterceptRequest(view, request);
            }
        });
        WebSettings mWebSettings = mWebView.getSettings();
        //设置ua
        mWebSettings.setUserAgentString("fitclub");
        // 让WebView能够执行javaScript
        mWebSettings.setJavaScriptEnabled(true);
        // 将图片调整到合适的大小
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置编码格式
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setBuiltInZoomControls(true); // 设置支持缩放
        mWebSettings.setUseWideViewPort(true); // 使页面布局适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);
        // Uses a cached copy whenever one exists, even if it is stale, and goes to the network
        // only otherwise.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // The page is requested with a Referer header and the token as a query, e.g. id 7 and
        // token abc give .../page/details/7?token=abc.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "www.fitclub.example");
        mWebView.loadUrl("http://www.fitclub.example/page/details/" + id + "?token=" + token, extraHeaders);
    }


    @Override
    public void onBackPressed() {
        // Back steps through the web history first and leaves the activity only when there is
        // nothing left to go back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();
    }

    @Override
    public void getShareSucceed(ShareBean shareBean) {
        // Each field is overwritten only when the new value is non-empty, so a partial response
        // keeps the earlier values.
        if (shareBean != null) {
            if (!Strings.isNullOrEmpty(shareBean.getAddress())) {
                address = shareBean.getAddress();
            }
            if (shareBean.getVenue() != null && !Strings.isNullOrEmpty(shareBean.getVenue().getName())) {
                collect_name = shareBean.getVenue().getName();
            }
            if (!Strings.isNullOrEmpty(shareBean.getTitle())) {
                name = shareBean.getTitle();
            }
        }

    }

    @Override
    public void getCitySucceed(List<City> cityList) {

    }

    /**
     * Shows a long toast for each share outcome; the error toast includes the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(WebActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the Umeng share resources held for this activity.
        UMShareAPI.get(this).release();
    }
}
