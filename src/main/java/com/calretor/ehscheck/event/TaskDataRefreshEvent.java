/*
 * Carries no data; its class alone tells receivers that task data should be reloaded.
 */
package com.calretor.ehscheck.event;

public class TaskDataRefreshEvent {
    public TaskDataRefreshEvent() {
    }
}
