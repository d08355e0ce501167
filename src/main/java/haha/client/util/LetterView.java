/*
 * Builds a column of 27 text items, an arrow followed by A to Z, and routes each click to the
 * registered listener: the arrow to clickArrow and each letter to clickCharacter with that letter.
 */
package haha.client.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Vertical A-Z index with a back-to-top arrow on top. */
public class LetterView extends LinearLayout {

    public interface CharacterClickListener {
        void clickCharacter(String character);

        void clickArrow();
    }

    private CharacterClickListener characterListener;

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addItem("↑", true);
        for (char c = 'A'; c <= 'Z'; c++) {
            addItem(String.valueOf(c), false);
        }
    }

    private void addItem(String text, boolean arrow) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(v -> {
            // The listener is read at click time, so it may be set after construction; clicks
            // before that are ignored.
            if (characterListener == null) {
                return;
            }
            if (arrow) {
                characterListener.clickArrow();
            } else {
                characterListener.clickCharacter(text);
            }
        });
        // Zero height with weight 1 splits the view's height evenly, e.g. 540px gives each of the
        // 27 items 20px.
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
    }

    public void setCharacterListener(CharacterClickListener listener) {
        this.characterListener = listener;
    }
}
