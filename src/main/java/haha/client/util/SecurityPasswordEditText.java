/*
 * Wraps one inner numeric, masked EditText capped at six characters and reports the code only
 * through the listener, since the inner field is not exposed. With a listener set, each edit that
 * leaves exactly six digits triggers onNumCompleted, so deleting a digit and typing it again
 * reports once more.
 */
package haha.client.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Masked 6-digit PIN field that reports the code once all digits are entered. */
public class SecurityPasswordEditText extends LinearLayout {

    private static final int LENGTH = 6;

    public interface SecurityEditCompileListener {
        void onNumCompleted(String num);
    }

    private SecurityEditCompileListener listener;

    public SecurityPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter makes six the maximum, so the equality check below can only pass when
        // the field is full.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setGravity(Gravity.CENTER);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener the completed code is dropped; the listener is read on each
                // edit, so it can be set at any time.
                if (s.length() == LENGTH && listener != null) {
                    listener.onNumCompleted(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.requestFocus();
    }

    public void setSecurityEditCompileListener(SecurityEditCompileListener listener) {
        this.listener = listener;
    }
}
