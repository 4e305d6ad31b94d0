/*
 * Input filter that keeps a money field to two decimal places and turns a leading dot into "0.".
 * Returning null accepts the typed text unchanged, and returning "" drops it; the
 * DigitsKeyListener filter itself is never called.
 */
package com.calretor.ehscheck.utils;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {

    int decimalNumber = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String currentText = dest.toString();
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        } else if (sourceText.equals(".") && currentText.length() == 0) {
            return "0.";
        } else if (sourceText.equals("0") && currentText.length() == 0) {
            return "0";
        } else {
            if (currentText.contains(".")) {
                // Counts from the dot to the end of the edit, so typing before the dot stays
                // allowed. With dest "12.34" and dend 5, 5 - 2 = 3 reaches the limit and the input
                // is dropped.
                int decimalLength = dend - currentText.indexOf(".");
                if (decimalLength >= decimalNumber + 1) {
                    return "";
                }
            }
        }
        return null;
    }
}
