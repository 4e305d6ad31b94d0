/*
 * Carries no data; its class alone tells receivers that check data should be reloaded.
 */
package com.calretor.ehscheck.event;

public class CheckDataRefreshEvent {
    public CheckDataRefreshEvent() {
    }
}
