/*
 * createCode picks the characters, draws a fresh seed and invalidates the view. onDraw rebuilds a
 * Random from that seed, so one code looks identical on every redraw and a new code looks
 * different. isEqualsIgnoreCase compares user input with the code currently shown.
 */
package com.calretor.ehscheck.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Draws a random 4-character verification code. A tap (or performClick) draws a new one.
 */
public class VerifyView extends View {

    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int LENGTH = 4;

    private final Random random = new Random();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String code;
    // seeds the colours, angles and lines, so redraws of one code look the same
    private long drawSeed;

    public VerifyView(Context context) {
        this(context, null);
    }

    public VerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so a tap reaches performClick without an outside listener.
        setClickable(true);
        textPaint.setFakeBoldText(true);
        linePaint.setStrokeWidth(2);
        createCode();
    }

    private void createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();
        drawSeed = random.nextLong();
        invalidate();
    }

    public boolean isEqualsIgnoreCase(String input) {
        // Case is ignored, e.g. "aB3x" matches "Ab3X"; null input gives false.
        return code.equalsIgnoreCase(input);
    }

    @Override
    public boolean performClick() {
        createCode();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets 90 x 36 dp
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes the spec size for an exact size and caps the default under AT_MOST; at
        // density 2 the default is 180 x 72 px.
        setMeasuredDimension(resolveSize((int) (90 * density), widthMeasureSpec),
                resolveSize((int) (36 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        Random drawRandom = new Random(drawSeed);
        canvas.drawColor(Color.rgb(240, 240, 240));
        textPaint.setTextSize(height * 0.6f);
        float cellWidth = (float) width / LENGTH;
        // Shifting by half of ascent plus descent centres the glyphs vertically; e.g. ascent -30
        // and descent 8 at height 48 put the baseline at 24 + 11 = 35.
        float baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < LENGTH; i++) {
            String c = String.valueOf(code.charAt(i));
            textPaint.setColor(randomColor(drawRandom));
            // Each character is centred horizontally in its quarter of the width.
            float x = cellWidth * i + (cellWidth - textPaint.measureText(c)) / 2f;
            canvas.save();
            // Rotation between -15 and 15 degrees about the glyph's baseline start point.
            canvas.rotate(drawRandom.nextInt(31) - 15, x, baseline);
            canvas.drawText(c, x, baseline, textPaint);
            canvas.restore();
        }
        // interference lines
        for (int i = 0; i < 3; i++) {
            linePaint.setColor(randomColor(drawRandom));
            canvas.drawLine(drawRandom.nextInt(width), drawRandom.nextInt(height),
                    drawRandom.nextInt(width), drawRandom.nextInt(height), linePaint);
        }
    }

    private static int randomColor(Random r) {
        // Each channel stays below 160, keeping every colour darker than the 240 grey background.
        return Color.rgb(r.nextInt(160), r.nextInt(160), r.nextInt(160));
    }
}
