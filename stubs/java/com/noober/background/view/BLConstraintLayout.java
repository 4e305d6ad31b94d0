package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain stand-in for the unserved com.noober.background library: the plain ConstraintLayout, without
 * the bl_* attribute backgrounds.
 */
public class BLConstraintLayout extends ConstraintLayout {

    public BLConstraintLayout(Context context) {
        super(context);
    }

    /**
     * The attrs reach only the superclass, while the library's view also hands them to
     * BackgroundFactory.
     */
    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
