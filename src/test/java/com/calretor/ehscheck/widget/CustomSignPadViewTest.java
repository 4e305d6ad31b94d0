/*
 * Checks CustomSignPadView's isHasDown flag: false on a new pad, true after one ACTION_DOWN touch,
 * and false again after clear().
 */
package com.calretor.ehscheck.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomSignPadViewTest {

    @Test
    public void clearingThePadForgetsThatItWasDrawnOn() {
        CustomSignPadView pad = new CustomSignPadView(RuntimeEnvironment.getApplication(), null);
        // Adding the pad to a parent layout puts it in a view tree before any touch arrives, as it
        // would be on screen.
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(pad);
        assertFalse(pad.isHasDown());
        long t = SystemClock.uptimeMillis();
        // A single down event at (10, 10), with no move, is enough to mark the pad as drawn on.
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(pad.isHasDown());
        pad.clear();
        assertFalse(pad.isHasDown());
    }
}
