package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the unserved com.noober.background library: the plain FrameLayout, without
 * the bl_* attribute backgrounds.
 */
public class BLFrameLayout extends FrameLayout {

    public BLFrameLayout(Context context) {
        super(context);
    }

    /**
     * The attrs reach only the superclass, while the library's view also hands them to
     * BackgroundFactory.
     */
    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
