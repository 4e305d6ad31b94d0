/*
 * Null-or-empty check for strings; a string of only spaces counts as not empty.
 */
package com.calretor.ehscheck.utils;

public class BaseTools {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
