/*
 * Contract the scanning screen gives the decode machinery: the viewfinder, the Handler to post to,
 * and callbacks for decoded results.
 */
package com.calretor.ehscheck.zxing.activity;

import android.graphics.Bitmap;
import android.os.Handler;

import com.calretor.ehscheck.zxing.view.ViewfinderView;
import com.google.zxing.Result;

public interface ICaptureActivity {
    void scanResult(Object data);

    void drawViewfinder();

    Handler getHandler();

    ViewfinderView getViewfinderView();

    void handleDecode(Result rawResult, Bitmap barcode);

    void launchProduct(String productID);
}
