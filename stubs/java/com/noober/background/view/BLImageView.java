package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Plain stand-in for the unserved com.noober.background library: the plain AppCompatImageView, without
 * the bl_* attribute backgrounds.
 */
public class BLImageView extends AppCompatImageView {

    public BLImageView(Context context) {
        super(context);
    }

    /**
     * The attrs reach only the superclass, while the library's view also hands them to
     * BackgroundFactory.
     */
    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
