package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Plain stand-in for the unserved com.noober.background library: the plain AppCompatCheckBox, without
 * the bl_* attribute backgrounds.
 */
public class BLCheckBox extends AppCompatCheckBox {

    public BLCheckBox(Context context) {
        super(context);
    }

    /**
     * The attrs reach only the superclass, while the library's view also hands them to
     * BackgroundFactory.
     */
    public BLCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
