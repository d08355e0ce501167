/*
 * Rejects any edit that would leave non-digit characters in the text.
 */
package haha.client.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/** Money input in whole yuan: digits only, as RechargeActivity appends "00" for fen. */
public class CashierInputFilter implements InputFilter {

    private static final Pattern MONEY = Pattern.compile("\\d*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would be after the edit; null accepts the change and "" drops the
        // inserted text, so typing "." into "12" is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return MONEY.matcher(result).matches() ? null : "";
    }
}
