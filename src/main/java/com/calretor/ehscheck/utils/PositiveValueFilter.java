/*
 * When passed to setKeyListener, it also switches the soft keyboard to a number layout through its
 * input type.
 */
package com.calretor.ehscheck.utils;

import android.text.method.DigitsKeyListener;

/**
 * Key listener for scores: digits and one decimal point, no sign.
 */
public class PositiveValueFilter extends DigitsKeyListener {

    public PositiveValueFilter() {
        super(false, true);
    }
}
