// Stand-in for XLHRatingBar: a small working replacement written from this app's calls.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of stars; once a listener is set, a tap on a star selects up to it and reports the count. */
public class XLHRatingBar extends LinearLayout {
    private int countNum = 5;
    private int countSelected;
    private OnRatingChangeListener listener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        refresh();
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
        refresh();
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = Math.max(0, Math.min(countSelected, countNum));
        refresh();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < countNum; i++) {
            final int count = i + 1;
            TextView star = new TextView(getContext());
            star.setText(i < countSelected ? "★" : "☆");
            star.setTextSize(20);
            star.setTextColor(i < countSelected ? 0xFFFFB400 : 0xFFCCCCCC);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(v -> {
                if (listener == null) return;
                setCountSelected(count);
                listener.onChange(count);
            });
            addView(star);
        }
    }

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }
}
