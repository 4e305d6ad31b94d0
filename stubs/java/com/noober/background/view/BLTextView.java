package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Plain stand-in for the unserved com.noober.background library: the plain AppCompatTextView, without
 * the bl_* attribute backgrounds.
 */
public class BLTextView extends AppCompatTextView {

    public BLTextView(Context context) {
        super(context);
    }

    /**
     * The attrs reach only the superclass, while the library's view also hands them to
     * BackgroundFactory.
     */
    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
