package haha.client.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import haha.client.app.App;

/** Finds an order's row in the lists as the user does, by the order number it shows, and taps its buttons. */
final class OrderRows {
    private OrderRows() {
    }

    /** The shown text view that reads exactly the text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row that shows the order number, scrolling the lists down as a user would until it shows. */
    static View row(Activity screen, String orderNo) {
        View found = find(screen.getWindow().getDecorView(), orderNo);
        for (int swipe = 0; found == null && swipe < 10; swipe++) {
            scroll(screen.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idle();
            found = find(screen.getWindow().getDecorView(), orderNo);
        }
        if (found == null) throw new AssertionError("no row shows " + orderNo);
        while (!(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        return found;
    }

    private static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, view.getHeight() / 2);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Taps a button of the order's row (R.id.pay or R.id.lose). */
    static void tap(Activity screen, String orderNo, int button) {
        row(screen, orderNo).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an icon of the pay popup on top (R.id.image_wx, image_zfb or imageqb). */
    static void payWith(int icon) {
        shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
