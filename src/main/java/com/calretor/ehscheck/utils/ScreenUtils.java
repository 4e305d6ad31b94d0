/*
 * Screen width in pixels, delegated to DeviceUtil so both classes report the same value.
 */
package com.calretor.ehscheck.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return DeviceUtil.getScreenWidth(context);
    }
}
