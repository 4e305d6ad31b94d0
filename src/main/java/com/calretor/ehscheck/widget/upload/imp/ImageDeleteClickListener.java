/*
 * Single-method callback that receives an UploadMultiImageView and an item position.
 */
package com.calretor.ehscheck.widget.upload.imp;

import com.calretor.ehscheck.widget.upload.UploadMultiImageView;

public interface ImageDeleteClickListener {
    void ImageDeleteClick(UploadMultiImageView view, int position);
}
