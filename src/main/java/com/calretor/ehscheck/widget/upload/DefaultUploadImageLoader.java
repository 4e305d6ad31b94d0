/*
 * Image loader for the upload widgets that passes whatever path object it receives straight to
 * Glide, tied to the given context.
 */
package com.calretor.ehscheck.widget.upload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calretor.ehscheck.widget.upload.imp.ImageViewLoader;

/**
 * Loads a local path or a URL with Glide.
 */
public class DefaultUploadImageLoader implements ImageViewLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
