/*
 * Callback with no arguments and no result, for code to run later.
 */
package com.calretor.ehscheck.utils;

public interface CommonCallBack {
    void call();
}
