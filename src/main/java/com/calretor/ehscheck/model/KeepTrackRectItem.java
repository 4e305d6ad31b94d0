/*
 * Serializable record of one follow-up entry: who performed it, when, a description, an attachment
 * list and a result, where PerformResult and clickType may be null.
 */
package com.calretor.ehscheck.model;

import java.io.Serializable;
import java.util.List;

public class KeepTrackRectItem implements Serializable {
    public int DataType;
    public List<AttachFile> AttachmentData;
    public String Id;
    public String PerformDate;
    public String PerformDesc;
    public String PerformPerson;
    public String RectificationmeasuresId;
    public Integer PerformResult;
    public String PerformResultName;

    public Integer clickType;
}
