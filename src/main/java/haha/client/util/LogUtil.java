package haha.client.util;

import android.util.Log;

/** Log wrapper with a fixed tag. */
public class LogUtil {

    private static final String TAG = "haha";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
