/*
 * Carries the RectItem to show in a detail refresh; the public field holds whatever was passed,
 * null included.
 */
package com.calretor.ehscheck.event;

import com.calretor.ehscheck.model.RectItem;

/**
 * 刷新
 */
public class RefreshRectDetailEvent {

    public RectItem detail;

    public RefreshRectDetailEvent(RectItem detail) {
        this.detail = detail;
    }
}
