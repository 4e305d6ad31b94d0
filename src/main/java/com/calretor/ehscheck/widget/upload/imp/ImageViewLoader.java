/*
 * Pluggable strategy that shows an image, given as any Object path, in an ImageView.
 */
package com.calretor.ehscheck.widget.upload.imp;

import android.content.Context;
import android.widget.ImageView;

public interface ImageViewLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}
