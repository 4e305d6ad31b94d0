package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Plain stand-in for the Bugly crash-report SDK. The real SDK is served but sends reports to the
 * vendor's servers at run time, so this one does nothing.
 */
public class CrashReport {

    /**
     * Empty body: unlike the Bugly SDK, no crash handler is installed and no report is ever sent.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
