package haha.client.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** Lets the content draw under a translucent status bar. */
public class FitStateUI {

    public static void setImmersionStateMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
