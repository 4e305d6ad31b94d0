/*
 * Holds one audit record in private fields, each reached only through a getter and setter pair
 * that reads or stores the field directly, with no checks. Id, EnterpriseId and State are
 * primitives that read 0 when never set. AuditedReslt is a boxed Integer, and the remaining fields
 * are Strings or a list, all of which read null when never set.
 */
package com.calretor.ehscheck.model;

import java.io.Serializable;
import java.util.List;

public class RectAuditItem implements Serializable {
    private long Id;
    private long EnterpriseId;
    private String Name;
    /**
     * State is a number and StateText its text; their setters store each value independently, so
     * setting one never updates the other.
     */
    private int State;
    private String StateText;
    private String DeptName;
    private String CheckPlace;
    private String CheckPerson;
    private String ContactWay;
    private String Remark;
    private String CreatedOn;
    private String EnterpriseName;
    private String Sender;
    private String MeasureId;
    private String CurrentAuditor;
    private String CurrentAuditorName;
    private String CreatedName;
    /**
     * Boxed so the audit result can be absent; getAuditedReslt() returns it unchanged, so
     * assigning it to an int without a null check throws NullPointerException.
     */
    private Integer AuditedReslt;
    private String AuditedBy;
    private String AuditedOn;
    private String CategoryName;
    private String CategoryId;

    /**
     * Starts null and is only replaced through setAttachmentList.
     */
    private List<AttachFile> AttachmentList;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(long enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getStateText() {
        return StateText;
    }

    public void setStateText(String stateText) {
        StateText = stateText;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getCheckPlace() {
        return CheckPlace;
    }

    public void setCheckPlace(String checkPlace) {
        CheckPlace = checkPlace;
    }

    public String getCheckPerson() {
        return CheckPerson;
    }

    public void setCheckPerson(String checkPerson) {
        CheckPerson = checkPerson;
    }

    public String getContactWay() {
        return ContactWay;
    }

    public void setContactWay(String contactWay) {
        ContactWay = contactWay;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public Integer getAuditedReslt() {
        return AuditedReslt;
    }

    public void setAuditedReslt(Integer auditedReslt) {
        AuditedReslt = auditedReslt;
    }

    public String getAuditedBy() {
        return AuditedBy;
    }

    public void setAuditedBy(String auditedBy) {
        AuditedBy = auditedBy;
    }

    public String getAuditedOn() {
        return AuditedOn;
    }

    public void setAuditedOn(String auditedOn) {
        AuditedOn = auditedOn;
    }

    public String getSender() {
        return Sender;
    }

    public void setSender(String sender) {
        Sender = sender;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getMeasureId() {
        return MeasureId;
    }

    public void setMeasureId(String measureId) {
        MeasureId = measureId;
    }

    public String getCurrentAuditor() {
        return CurrentAuditor;
    }

    public void setCurrentAuditor(String currentAuditor) {
        CurrentAuditor = currentAuditor;
    }

    public String getCurrentAuditorName() {
        return CurrentAuditorName;
    }

    public void setCurrentAuditorName(String currentAuditorName) {
        CurrentAuditorName = currentAuditorName;
    }

    public String getCreatedName() {
        return CreatedName;
    }

    public void setCreatedName(String createdName) {
        CreatedName = createdName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    /**
     * Returns the stored list itself, null included, unlike RectItem's attachment getters, which
     * replace null with an empty list; changes made through the returned list change this item's
     * list.
     */
    public List<AttachFile> getAttachmentList() {
        return AttachmentList;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show up in this item.
     */
    public void setAttachmentList(List<AttachFile> attachmentList) {
        AttachmentList = attachmentList;
    }
}
