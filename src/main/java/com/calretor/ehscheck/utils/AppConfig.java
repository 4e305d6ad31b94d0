/*
 * Keeps the build environment as a mutable static code; isDebug treats DEBUG and STAGING alike, so
 * only RELEASE yields false.
 */
package com.calretor.ehscheck.utils;

public class AppConfig {
    //debug类型
    public static final int DEBUG = 1;
    //staging环境类型
    public static final int STAGING = 2;
    //release类型
    public static final int RELEASE = 3;
    //app环境配置(注意切换编译包环境)
    public static int APP_TYPE_CONFIG = DEBUG;

    public static boolean isDebug() {
        return APP_TYPE_CONFIG == DEBUG || APP_TYPE_CONFIG == STAGING;
    }
}
