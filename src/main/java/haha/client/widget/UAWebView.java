package haha.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** WebView declared in layouts; the screens set their own settings and user agent. */
public class UAWebView extends WebView {

    public UAWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
