/*
 * A signature pad that notes whether any touch event has reached it since creation or the last
 * clear(). This lets callers use isHasDown to tell an untouched pad apart. The flag is set on
 * every event type, not only on completed strokes.
 */
package com.calretor.ehscheck.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.gcacace.signaturepad.views.SignaturePad;

public class CustomSignPadView extends SignaturePad {
    boolean hasDown = false;
    public CustomSignPadView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        hasDown = true;

        return super.onTouchEvent(event);
    }

    @Override
    public void clear() {
        hasDown = false;
        super.clear();
    }

    public boolean isHasDown(){
        return hasDown;
    }
}
