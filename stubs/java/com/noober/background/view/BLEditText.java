package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Plain stand-in for the unserved com.noober.background library: the plain AppCompatEditText, without
 * the bl_* attribute backgrounds.
 */
public class BLEditText extends AppCompatEditText {

    public BLEditText(Context context) {
        super(context);
    }

    /**
     * The attrs reach only the superclass, while the library's view also hands them to
     * BackgroundFactory.
     */
    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
