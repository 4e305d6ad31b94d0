/*
 * Filters repeated taps by keeping the last accepted view and its time in static fields that every
 * caller shares.
 */
package com.calretor.ehscheck.utils;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 防止重复点击
 */
public class AntiShakeUtils {

    private static final long INTERVAL = 1000;

    private static WeakReference<View> lastView;
    private static long lastClickTime;

    /**
     * True when the same view was clicked again within one second.
     */
    public static boolean isInvalidClick(View view) {
        long now = SystemClock.elapsedRealtime();
        boolean sameView = lastView != null && lastView.get() == view;
        // Example: taps at 0 ms and 900 ms on one view give false then true; a third at 1500 ms
        // gives false, because a rejected tap does not reset the time.
        if (sameView && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastView = new WeakReference<>(view);
        lastClickTime = now;
        return false;
    }
}
