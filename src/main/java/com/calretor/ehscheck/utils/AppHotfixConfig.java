/*
 * Holds three compile-time string constants, labelled as RSA, app-key and id secrets.
 */
package com.calretor.ehscheck.utils;

public class AppHotfixConfig {
    /** rsa秘钥 */
    public static final String RSASECRET = "YOUR_RSA_SECRET";
    /** appKey密钥 */
    public static final String APPSECRET = "YOUR_APP_SECRET";
    /** id密钥 */
    public static final String IDSECRET = "YOUR_ID_SECRET";
}
