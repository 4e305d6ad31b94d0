/*
 * Carries no data; its class alone tells receivers that rect data should be reloaded.
 */
package com.calretor.ehscheck.event;

public class RectDataRefreshEvent {
    public RectDataRefreshEvent() {
    }
}
