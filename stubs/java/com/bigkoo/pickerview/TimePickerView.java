// Stand-in for Android-PickerView's TimePickerView: a small working replacement written from this app's calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.listener.CustomListener;

/** A bottom dialog with year/month/day/hour/minute/second wheels (as setType chooses) inside a date range. */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Dialog dialog;
    private final View root;
    private final NumberPicker[] wheels = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            if (builder.type[i]) row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
        int startYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        int endYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        wheels[0].setMinValue(startYear);
        wheels[0].setMaxValue(endYear);
        int[] max = {endYear, 12, 31, 23, 59, 59};
        for (int i = 1; i < 6; i++) {
            wheels[i].setMinValue(i == 1 || i == 2 ? 1 : 0);
            wheels[i].setMaxValue(max[i]);
        }
        for (int i = 0; i < 6; i++) wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        updateDays();
        wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        View top;
        if (builder.layoutRes != 0) {
            top = LayoutInflater.from(context).inflate(builder.layoutRes, content, false);
        } else {
            top = topBar(context, "", 0xFF000000, 18, "取消", 0xFF057DFF, "确定", 0xFF057DFF, v -> dismiss(), v -> returnData());
        }
        content.addView(top);
        content.addView(row, new LinearLayout.LayoutParams(-1, -2));
        root = content;
        dialog = bottomDialog(context, content);
        if (builder.customListener != null) builder.customListener.customLayout(top);
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        for (int i = 0; i < 6; i++) picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        if (builder.startDate != null && picked.before(builder.startDate)) picked = builder.startDate;
        if (builder.endDate != null && picked.after(builder.endDate)) picked = builder.endDate;
        if (builder.listener != null) builder.listener.onTimeSelect(picked.getTime(), root);
        dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    static Dialog bottomDialog(Context context, View content) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(-1, -2);
        return dialog;
    }

    static View topBar(Context context, String title, int titleColor, int titleSize, String cancel, int cancelColor,
                       String submit, int submitColor, View.OnClickListener onCancel, View.OnClickListener onSubmit) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        bar.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        TextView[] views = new TextView[3];
        String[] texts = {cancel, title, submit};
        int[] colors = {cancelColor, titleColor, submitColor};
        for (int i = 0; i < 3; i++) {
            views[i] = new TextView(context);
            views[i].setText(texts[i]);
            views[i].setTextColor(colors[i]);
            views[i].setTextSize(i == 1 ? titleSize : 16);
            views[i].setGravity(Gravity.CENTER);
            views[i].setPadding(height / 3, 0, height / 3, 0);
            bar.addView(views[i], i == 1 ? new LinearLayout.LayoutParams(0, -1, 1) : new LinearLayout.LayoutParams(-2, -1));
        }
        views[0].setOnClickListener(onCancel);
        views[2].setOnClickListener(onSubmit);
        return bar;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date, startDate, endDate;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * The flag is ignored in this stub. In Android-PickerView it chooses whether unit labels
         * such as year and month are shown only on the centre row or on every row.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /**
         * The colour is ignored in this stub. Android-PickerView uses it for the divider lines
         * around the selected row of each wheel.
         */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
