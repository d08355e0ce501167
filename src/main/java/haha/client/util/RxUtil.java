/*
 * Static helpers: a transformer that runs a Flowable's subscription work on the io scheduler and
 * delivers results on the main thread, two-decimal formatting, and sizing of a status-bar
 * placeholder view.
 */
package haha.client.util;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Rx thread switching and small display helpers. */
public final class RxUtil {

    private RxUtil() {
    }

    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static String getDoubleDecimal(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    public static CharSequence getSpannable(String s) {
        return new SpannableString(s);
    }

    public static ViewGroup.LayoutParams getStatus(View statusBar, Activity activity) {
        int height = 0;
        // The status bar height is looked up by resource name; when that resource is absent the id
        // is 0 and the height stays 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            height = activity.getResources().getDimensionPixelSize(id);
        }
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        // The params are changed in place or newly made, and the caller must set them on the view
        // for the height to take effect.
        params.height = height;
        return params;
    }
}
