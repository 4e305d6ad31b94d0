package com.fingdo.push;

import android.app.Application;

/**
 * Plain stand-in for the unserved com.fingdo.push vendor push wrapper. Push is a vendor service
 * and is not rebuilt: nothing registers with a push server, so the listener never gets a token.
 */
public class PushUtil {

    public static void initPush(Application application, Class<?> pushService, OnInitPushListener listener) {
    }
}
