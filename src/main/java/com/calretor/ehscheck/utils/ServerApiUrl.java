/*
 * Chooses the server base address from AppConfig.APP_TYPE_CONFIG: debug and staging each have
 * their own host, and any other value falls through to the release host. getServerApiUrl appends
 * the "/api/" path used for API calls, while getShowApiUrl returns the bare host.
 */
package com.calretor.ehscheck.utils;

public class ServerApiUrl {
    private static final String API = "/api/";

    private static final String DEBUG_URL = "http://test.api.example";
    private static final String STAGING_URL = "http://staging.api.example";
    private static final String RELEASE_URL = "https://app.service.example:8443";

    public static String getServerApiUrl() {
        String url;
        if (AppConfig.APP_TYPE_CONFIG == AppConfig.DEBUG) {
            url = DEBUG_URL + API;
        } else if (AppConfig.APP_TYPE_CONFIG == AppConfig.STAGING) {
            url = STAGING_URL + API;
        } else {
            url = RELEASE_URL + API;
        }
        return url;
    }

    public static String getShowApiUrl() {
        String url;
        if (AppConfig.APP_TYPE_CONFIG == AppConfig.DEBUG) {
            url = DEBUG_URL;
        } else if (AppConfig.APP_TYPE_CONFIG == AppConfig.STAGING) {
            url = STAGING_URL;
        } else {
            url = RELEASE_URL;
        }
        return url;
    }
}
