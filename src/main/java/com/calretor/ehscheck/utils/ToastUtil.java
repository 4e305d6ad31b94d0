/*
 * Each call queues one toast on the main looper, using the application context; empty or null
 * messages are dropped before anything is posted.
 */
package com.calretor.ehscheck.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.calretor.ehscheck.SafeCheckApplication;

/**
 * Toasts with the application context; safe to call from any thread.
 */
public class ToastUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showMessage(String message) {
        showMessage(message, 2000);
    }

    /**
     * Android only offers a short and a long toast; durations above 2 s get the long one.
     */
    public static void showMessage(final String message, final int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The toast is posted even from the main thread, so it appears only after the current
        // callback returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Example: 2000 ms, the default, gives LENGTH_SHORT, and 3000 ms gives
                // LENGTH_LONG.
                Toast.makeText(SafeCheckApplication.getInstance(), message,
                        duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
