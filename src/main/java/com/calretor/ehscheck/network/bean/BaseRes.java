/*
 * Gson target for single-object responses, shaped like BaseArrayRes but without paging; there are
 * no setters, so the values come only from parsing.
 */
package com.calretor.ehscheck.network.bean;

/**
 * Server envelope: {"status_code": 200, "is_error": false, "message": "...", "data": {...}}.
 */
public class BaseRes<T> {

    private int status_code;
    private boolean is_error;
    private String message;
    private T data;

    public int getCode() {
        return status_code;
    }

    public boolean isError() {
        return is_error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
