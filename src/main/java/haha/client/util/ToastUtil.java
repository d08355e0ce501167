/*
 * Shows toasts with the context from App.getInstance(), so callers need no Context; shortShow uses
 * LENGTH_SHORT and shortLong LENGTH_LONG.
 */
package haha.client.util;

import android.widget.Toast;

import haha.client.app.App;

/** Toasts through the application context. */
public class ToastUtil {

    public static void shortShow(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void shortLong(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
