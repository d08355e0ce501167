// Stand-in for Android-PickerView's OptionsPickerView: a small working replacement written from this app's calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** A bottom dialog with up to three independent wheels; 确定 reports the three chosen indices. */
public class OptionsPickerView<T> {
    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final LinearLayout row;
    private final View root;
    private final Dialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(TimePickerView.topBar(context, builder.titleText, builder.titleColor, builder.titleSize, builder.cancelText,
                builder.cancelColor, builder.submitText, builder.submitColor, v -> dismiss(), v -> returnData()));
        content.addView(row, new LinearLayout.LayoutParams(-1, -2));
        root = content;
        dialog = TimePickerView.bottomDialog(context, content);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        row.removeAllViews();
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            wheels[i] = null;
            if (lists[i] == null || lists[i].isEmpty()) continue;
            String[] values = new String[lists[i].size()];
            // Items are shown with String.valueOf here. Android-PickerView shows
            // getPickerViewText() for items that implement its IPickerViewData interface, and
            // toString otherwise.
            for (int j = 0; j < values.length; j++) values[j] = String.valueOf(lists[i].get(j));
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(values.length - 1);
            wheels[i].setDisplayedValues(values);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
    }

    private void returnData() {
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(value(0), value(1), value(2), root);
        }
        dismiss();
    }

    private int value(int i) {
        return wheels[i] == null ? 0 : wheels[i].getValue();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String cancelText = "取消", submitText = "确定", titleText = "";
        private int cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF, titleColor = 0xFF000000, titleSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
