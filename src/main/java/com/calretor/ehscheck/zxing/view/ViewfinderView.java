/*
 * Rebuilds the overlay's geometry from the view size on every onDraw, so it follows layout
 * changes, and keeps only the scan line position between draws. drawViewfinder just requests a
 * redraw; start and stop only flip the scanning flag, and while it is set each draw advances the
 * line and schedules the next one, so the animation ends by itself once the flag is cleared.
 */
package com.calretor.ehscheck.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calretor.ehscheck.R;

/**
 * Overlay over the camera preview: darkens everything outside a centred square frame, marks the
 * frame's corners and, while scanning, moves a line down through the frame.
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final long ANIMATION_DELAY = 16L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final int frameColor;
    private final float density;
    private boolean scanning;
    private int scanLineTop;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameColor = ContextCompat.getColor(context, R.color.colorPrimary);
        density = getResources().getDisplayMetrics().density;
    }

    public void drawViewfinder() {
        invalidate();
    }

    public void startScanAnimation() {
        scanning = true;
        invalidate();
    }

    public void stopScanAnimation() {
        scanning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The frame is a square two thirds of the shorter side, centred: a 720 x 1280 view gives
        // side 480, left 120 and top 400, so the frame spans 120 to 600 across and 400 to 880
        // down.
        int side = Math.min(width, height) * 2 / 3;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        paint.setColor(MASK_COLOR);
        // The four mask strips above, left of, right of and below the frame do not overlap, so the
        // tint is even.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // corners
        int length = (int) (16 * density);
        // At density 2 each corner mark is 32 px long and 8 px thick, drawn as one horizontal and
        // one vertical bar.
        int thick = (int) (4 * density);
        paint.setColor(frameColor);
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, paint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, paint);

        if (scanning) {
            // Wraps to the top on the first draw, since the field starts at 0, and once the line
            // would reach the bottom corner bars; at density 2 a 480 px frame gives 79 steps of 6
            // px, about 1.3 s per pass at 16 ms each.
            if (scanLineTop < frame.top || scanLineTop >= frame.bottom - thick) {
                scanLineTop = frame.top;
            }
            canvas.drawRect(frame.left + thick, scanLineTop, frame.right - thick, scanLineTop + density * 2, paint);
            scanLineTop += (int) (3 * density);
            // next animation step, redrawing only the frame
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
