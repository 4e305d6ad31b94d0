/*
 * Carries one rectification record as public fields, including accept entries, before and after
 * attachment lists, and a list of RectItem children for its measures.
 */
package com.calretor.ehscheck.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RectItem implements Serializable {
    public long Id;
    public String Content;
    public String CheckPlace;
    public String CheckPerson;
    public String CheckDate;
    public String ExpectedRectificationDate;
    public String RectificationOpinions;
    public String RectificationMeasures;
    public String Memo;
    public String RectificationPeople;
    public String RectificationPeopleName;
    public String RectificationDept;
    public String RectificationDate;
    public String RepetitiveProblems;
    public String RepetitiveProblemIds;
    public String Checkers;
    public String CheckAreaId;
    public String CheckAreaName;
    public int State;
    public String StateName;
    public String SafetyInspectName;
    public String ExpirationReminderTime;
    public List<AcceptRectItem> AcceptList;
    public List<AttachFile> AttachmentBeforeData;

    /**
     * Returns a new empty list when AttachmentBeforeData is null, so callers can loop without a
     * null check; items added to that substitute list are not stored back into the field.
     */
    public List<AttachFile> getAttachmentBeforeData() {
        return AttachmentBeforeData == null ? new ArrayList<AttachFile>() : AttachmentBeforeData;
    }

    /**
     * Same null substitution for the after list, whose field is declared just below this getter.
     */
    public List<AttachFile> getAttachmentAfterData() {
        return AttachmentAfterData == null ? new ArrayList<AttachFile>() : AttachmentAfterData;
    }

    public List<AttachFile> AttachmentAfterData;
    public boolean Pin;
    public int IsRepetitiveProblem;
    public int IsLastRound;
    public String RectificationBudget;//隐患整改预算
    public String RectificationCategory;//隐患类型
    public String RectificationCategoryId;//隐患类型 id
    public String RectificationLevel;//风险等级
    public String RectificationLevelId;//风险等级Id
    /**
     * Measures reuse the RectItem type, so a record can nest further records to any depth.
     */
    public List<RectItem> RectificationMeasuresData;
    public int IsAcceptance;
    public String OtherDates;//其他日期
    public int Result;
    public String RemindFrequency;
    public String RectificationProblemDesc;
    public int TrackFrequency; //隐患追踪周期
    public String RectificationTempMeasures;
}
