/*
 * Limits typed text to a money amount: digits and one point only, no leading point, nothing but a
 * point after a lone "0", at most two decimals, and no more than Integer.MAX_VALUE. Returning ""
 * drops the typed text, while returning dest.subSequence(dstart, dend) keeps the text being
 * replaced.
 */
package com.talrotec.app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;
    private static final String ZERO = "0";
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // An empty source, as in a deletion, returns "", which lets the deletion go through.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = this.mPattern.matcher(source);
        if (!destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            }
            if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                return "";
            }
            // When the field holds exactly "0", any non-point input is refused, so "05" cannot
            // form but "0." can.
            if (!POINTER.equals(source.toString()) && "0".equals(destText)) {
                return "";
            }
        } else if (matcher.matches()) {
            if (POINTER.equals(source.toString())) {
                return "";
            }
            // The field already has a point here, and dend - index counts the characters after it
            // up to the edit position. For example, "12.34" with the cursor at 5 gives 3, which
            // exceeds 2, so the existing text is kept.
            int index = destText.indexOf(POINTER);
            if (dend - index > 2) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            return "";
        }
        double sumText;
        try {
            // The check parses the current text with the new characters appended at its end,
            // whatever the cursor position. A parse failure, such as "1" plus ".." giving "1..",
            // rejects the input.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        // 2.147483647E9 equals Integer.MAX_VALUE, and a larger total keeps the replaced text
        // instead of inserting.
        if (sumText > 2.147483647E9d) {
            return dest.subSequence(dstart, dend);
        }
        // For plain typing dstart equals dend, so this returns just the source text.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
