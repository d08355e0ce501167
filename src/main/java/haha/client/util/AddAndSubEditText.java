/*
 * Detects touches on the right-hand compound drawable and turns a finished tap there into a
 * listener call, leaving all other touches to the EditText.
 */
package haha.client.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/** EditText that reports taps on its right compound drawable. */
public class AddAndSubEditText extends EditText {

    public interface OnDrawableRightListener {
        void onDrawableRightClick(View view);
    }

    private OnDrawableRightListener onDrawableRightListener;

    public AddAndSubEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrawableRightListener(OnDrawableRightListener listener) {
        this.onDrawableRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // The hit zone is the drawable's width inside the right padding: width 300, padding 10 and
        // a 40-wide drawable give x of 250 or more.
        if (right != null && onDrawableRightListener != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onDrawableRightListener.onDrawableRightClick(this);
            }
            // Every event in the zone is consumed, including DOWN, which keeps the cursor from
            // moving and is needed to receive the matching UP.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
