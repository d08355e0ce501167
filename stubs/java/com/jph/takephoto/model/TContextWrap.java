// Stand-in for TakePhoto's TContextWrap: a small working replacement written from this app's calls.
package com.jph.takephoto.model;

import android.app.Activity;

/** The activity a TakePhoto call runs in. */
public class TContextWrap {
    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
