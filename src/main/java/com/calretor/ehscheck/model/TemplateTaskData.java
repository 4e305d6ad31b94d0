/*
 * Payload of the GetTaskDetailId call: a status code, a message and an Id.
 */
package com.calretor.ehscheck.model;

public class TemplateTaskData {

    public int code;
    public String msg;
    public String Id;
}
