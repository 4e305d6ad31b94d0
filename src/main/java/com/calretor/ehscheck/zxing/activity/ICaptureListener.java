/*
 * Smaller callback contract: deliver a result Intent, expose the viewfinder, and receive a decoded
 * ZXing Result with its Bitmap.
 */
package com.calretor.ehscheck.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.calretor.ehscheck.zxing.view.ViewfinderView;
import com.google.zxing.Result;

public interface ICaptureListener {
    void result(Intent intent);

    ViewfinderView getViewfinderView();

    void handleDecode(Result rawResult, Bitmap barcode);
}
