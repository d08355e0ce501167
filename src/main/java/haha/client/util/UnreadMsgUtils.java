package haha.client.util;

import android.view.View;

/** Shows a count on a MsgView badge, hidden at 0. */
public class UnreadMsgUtils {

    public static void show(MsgView view, int count) {
        if (count <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
