/*
 * Serializable holder for one task record as returned by the TaskList and TaskDetail calls in
 * BaseApi; Gson fills each public field from the JSON key of the same name.
 */
package com.calretor.ehscheck.model;

import java.io.Serializable;

public class TaskItem implements Serializable {

    public long Id;
    public String CheckDate;
    public String CheckPrincipals;
    public long CreatedBy;
    public String CreatedByUserName;
    public int TaskStatus;
    public String TaskStatusName;
    public String CreatedOn;
    public long TemplateId;
    public String TemplateName;
    public String TaskContent;
    public String CheckPrincipalsNames;
    public int IsTask;
    public String CheckPlaceId;
    public String CheckPlace;
    public String PlanCloseDate;
    public String SafetyCheckId;
    public String SafetyCreatedDate;
    public String CheckStartDate;
}
