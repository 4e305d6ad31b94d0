/*
 * Abstract contract giving a check's content, score and type-name strings.
 */
package com.calretor.ehscheck.widget.check;

public abstract class BaseCheck {
    public abstract String getCheckContent();
    public abstract String getScore();
    public abstract String getCheckTypeName();
}
