/*
 * Writes a 16×16 PNG to the cache folder and shows a ManagerSignView in an activity with that
 * file's path in read-only mode. It then waits until the first row's iv_photo has a drawable. The
 * check polls rather than asserting at once, because the picture is not set by the time initData
 * returns.
 */
package com.calretor.ehscheck.widget;

import static com.calretor.ehscheck.TestSupport.waitUntil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.calretor.ehscheck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ManagerSignViewTest {

    /** A signature shown without editing still shows its picture. */
    @Test
    public void readOnlySignatureShowsItsPicture() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File sign = new File(activity.getCacheDir(), "sign.png");
        try (FileOutputStream out = new FileOutputStream(sign)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ManagerSignView view = new ManagerSignView(activity);
        activity.setContentView(view);
        // false turns editing off. The list holds a local file path, not a URL.
        view.initData(Collections.singletonList(sign.getPath()), false);
        // The signature row is the view's first child, and the image is looked up inside that row
        // rather than on the whole view.
        ImageView photo = view.getChildAt(0).findViewById(R.id.iv_photo);
        waitUntil("the signature shown", () -> photo.getDrawable() != null);
    }
}
