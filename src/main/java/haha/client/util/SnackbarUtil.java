package haha.client.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/** Shows a short Snackbar; a null view (unbound screen) is ignored. */
public class SnackbarUtil {

    public static void show(View view, String msg) {
        if (view == null) {
            return;
        }
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
