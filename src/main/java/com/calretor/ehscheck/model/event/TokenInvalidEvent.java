package com.calretor.ehscheck.model.event;

/**
 * 令牌过期事件
 */
public class TokenInvalidEvent {
}
