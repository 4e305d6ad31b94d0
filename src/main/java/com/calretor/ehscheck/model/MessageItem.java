/*
 * Plain message record with public fields; unlike its sibling models it is not Serializable, and
 * its int flags read zero when never set.
 */
package com.calretor.ehscheck.model;

public class MessageItem {
    public String Id;
    public String MessageDate;
    public String Key;
    public String Title;
    public int Type;
    public int IsClick;
    public int IsTask;
    public int TaskStatus;
    public String CheckExpDate;
    public String ExpectedRectificationDate;
    public String RectificationMeasures;
    public String CheckContent;
}
