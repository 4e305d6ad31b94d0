/*
 * Single-method callback that receives the UploadMultiImageView it concerns.
 */
package com.calretor.ehscheck.widget.upload.imp;

import com.calretor.ehscheck.widget.upload.UploadMultiImageView;

public interface ImageAddClickListener {
    void ImageAddClick(UploadMultiImageView uploadMultiImageView);
}
