package com.noober.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the unserved com.noober.background library. No bl_* styleable exists here,
 * so setting a background from the attributes does nothing; the view keeps its android:background.
 */
public class BackgroundFactory {

    /**
     * Empty body: attrs and view are ignored, where the library builds a drawable from the view's
     * bl_* attributes and sets it on the view.
     */
    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
    }
}
