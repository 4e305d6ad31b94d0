/*
 * Builds a QRCodeImageView with a title and a JSON payload, then waits until its image child shows
 * a bitmap. It checks that the title text is present and that ZXing's QRCodeReader decodes the
 * bitmap back to exactly the payload.
 */
package com.calretor.ehscheck.widget;

import static com.calretor.ehscheck.TestSupport.find;
import static com.calretor.ehscheck.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeImageViewTest {

    @Test
    public void showsACodeThatDecodesToItsText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeImageView view = new QRCodeImageView(activity, "消防安全检查", "{\"TemplateId\":1}");
        activity.setContentView(view);
        // The code image is taken by child position, so this test depends on the view's child
        // order.
        ImageView ivQrCode = (ImageView) view.getChildAt(1);
        waitUntil("the code shown", () -> ivQrCode.getDrawable() instanceof BitmapDrawable);

        assertNotNull(find(view, "消防安全检查"));
        assertEquals("{\"TemplateId\":1}", decode(((BitmapDrawable) ivQrCode.getDrawable()).getBitmap()));
    }

    /** Reads the code as a scanner does, with the white screen around it. */
    private static String decode(Bitmap code) throws Exception {
        // A white border 20 pixels wide goes on every side. For example, a 200-pixel code becomes
        // a 240-pixel square with the code starting at (20, 20).
        int side = code.getWidth() + 40;
        int[] pixels = new int[side * side];
        java.util.Arrays.fill(pixels, 0xffffffff);
        // Offset 20 * side + 20 is row 20, column 20 of the padded buffer. Stride side places each
        // code row in its own padded row.
        code.getPixels(pixels, 20 * side + 20, side, 0, 0, code.getWidth(), code.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(side, side, pixels);
        // decode throws when it finds no code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
