/*
 * Wraps one private SharedPreferences file, which initialize must open before any get or put. It
 * also holds static token-refresh state shared across threads: a ReentrantLock and the time of the
 * last refresh. TokenInterceptor takes the lock and then asks isTokenRefreshBusy whether to
 * refresh.
 */
package com.calretor.ehscheck.network.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.concurrent.locks.ReentrantLock;

/**
 * App preferences, plus the lock that serialises token refreshes.
 */
public class PreferenceUtils {

    /** 刷新后这段时间内再收到的401不再刷新，由 RequestAfterTokenInterceptor 用新token重发 */
    private static final long TOKEN_REFRESH_WINDOW = 10 * 1000;

    /**
     * lastRefreshTime relies on callers holding this lock, because isTokenRefreshBusy does no
     * locking of its own.
     */
    private static final ReentrantLock tokenLock = new ReentrantLock();
    private static long lastRefreshTime;
    /**
     * Null until initialize runs; getBoolean and putBoolean use it directly.
     */
    private static SharedPreferences preferences;

    public static void initialize(Context context) {
        // The application context keeps the preferences from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("ehs_preference", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but getBoolean sees the new value at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static ReentrantLock getTokenLock() {
        return tokenLock;
    }

    /**
     * Called by TokenInterceptor while it holds the token lock. False means the caller refreshes
     * now, and that moment is recorded; true means a refresh already ran within the window (for
     * example while this thread waited for the lock), so the token is not refreshed again.
     */
    public static boolean isTokenRefreshBusy() {
        // elapsedRealtime is monotonic, so changes to the wall clock neither shorten nor stretch
        // the window.
        long now = SystemClock.elapsedRealtime();
        // 0 means no refresh has run yet. For example, with a refresh at 100000 ms, a 401 at
        // 104000 ms gives 4000 < 10000 and is busy. One at 112000 ms refreshes again and records
        // 112000.
        if (lastRefreshTime != 0 && now - lastRefreshTime < TOKEN_REFRESH_WINDOW) {
            return true;
        }
        lastRefreshTime = now;
        return false;
    }
}
