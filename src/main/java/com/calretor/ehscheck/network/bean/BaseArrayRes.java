/*
 * Gson target for list responses. The fields carry the JSON key names, and the getters give them
 * Java-style names.
 */
package com.calretor.ehscheck.network.bean;

import java.util.List;

/**
 * Server envelope for lists; next_page is -1 when there is no further page.
 */
public class BaseArrayRes<T> {

    private int status_code;
    private boolean is_error;
    private String message;
    private List<T> data;
    /**
     * Gson uses the no-argument constructor, so the initializer survives when the JSON lacks
     * next_page, and a missing key reads as the last page.
     */
    private int next_page = -1;

    public int getCode() {
        return status_code;
    }

    public void setCode(int code) {
        this.status_code = code;
    }

    public boolean isError() {
        return is_error;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getNextPage() {
        return next_page;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }
}
