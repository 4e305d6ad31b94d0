/*
 * Plain entity for one check saved on the device, mapped by LocalCheckDao to a row of id, checkId,
 * saveData and status. Its fields are public and are also exposed through getters and setters,
 * which greenDAO uses when reading and writing rows.
 */
package com.calretor.ehscheck.dao;

/**
 * A check saved on the device (table local_check). saveData holds the CheckItem as JSON.
 */
public class LocalCheck {

    /**
     * Boxed so that a null id lets the database assign the key on insert.
     */
    public Long id;
    public String checkId;
    public String saveData;
    public int status;

    public LocalCheck() {
    }

    /**
     * Constructor with every column, in the order id, checkId, saveData, status.
     */
    public LocalCheck(Long id, String checkId, String saveData, int status) {
        this.id = id;
        this.checkId = checkId;
        this.saveData = saveData;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getSaveData() {
        return saveData;
    }

    public void setSaveData(String saveData) {
        this.saveData = saveData;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
