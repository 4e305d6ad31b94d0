package com.calretor.ehscheck.network;

/**
 * retrofit请求的url
 */

public class ServerApiUrl {

    /**
     * Retrofit requires a base URL ending in "/"; keep the trailing slash on all four values.
     */
    private static final String DEBUG_URL = "http://api-test.example/";
    private static final String DEBUG_H5_URL = "https://h5.example/app/";
    private static final String RELEASE_URL = "https://api.example/";
    private static final String RELEASE_H5_URL = "https://h5.example/app/";

    /**
     * The system property "ehscheck.server" (a base URL ending in "/") wins when set; otherwise
     * the debug flag picks the host.
     */
    public static String getServerApiUrl(boolean isDebug) {
        String server = System.getProperty("ehscheck.server");
        if (server != null && !server.isEmpty()) {
            return server;
        }
        return isDebug ? DEBUG_URL : RELEASE_URL;
    }

    public static String getH5Url(boolean isDebug) {
        return isDebug ? DEBUG_H5_URL : RELEASE_H5_URL;
    }

}
