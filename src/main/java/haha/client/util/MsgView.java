/*
 * Styles itself in the constructor as a red badge with small centered white text; the count is put
 * in by UnreadMsgUtils.show through setText.
 */
package haha.client.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** Round red badge with a white count. */
public class MsgView extends TextView {

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // The large 100dp radius rounds the ends fully, giving a circle for a short count and a
        // pill for a longer one.
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackgroundDrawable(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }
}
