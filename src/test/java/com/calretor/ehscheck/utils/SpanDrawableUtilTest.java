/*
 * Writes a 40×30 PNG into the cache folder and passes SpanDrawableUtil.getSpanned HTML that puts
 * the picture after a text label. It then waits for the callback. The result must start with the
 * label and hold exactly one ImageSpan whose drawable bounds keep the picture's pixel size, 40
 * wide and 30 high.
 */
package com.calretor.ehscheck.utils;

import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SpanDrawableUtilTest {

    @Test
    public void htmlWithAnImageGivesTextAndTheImageInItsSize() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File picture = new File(activity.getCacheDir(), "sign.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A one-element array lets the lambda hand its result out. The callback may come after
        // getSpanned returns, hence the wait below.
        Spanned[] result = new Spanned[1];
        SpanDrawableUtil.getSpanned(activity, "<p>检查人签名：<img src=\"" + picture.getPath() + "\"></p>",
                (success, spanned) -> result[0] = spanned);
        // The callback's success flag is never checked; only a non-null result counts as done.
        waitUntil("the spanned text", () -> result[0] != null);

        assertTrue(result[0].toString().startsWith("检查人签名："));
        ImageSpan[] images = result[0].getSpans(0, result[0].length(), ImageSpan.class);
        assertEquals(1, images.length);
        // Bounds of exactly 40 by 30 show that the image was neither scaled nor given a default
        // size.
        assertEquals(40, images[0].getDrawable().getBounds().width());
        assertEquals(30, images[0].getDrawable().getBounds().height());
    }
}
