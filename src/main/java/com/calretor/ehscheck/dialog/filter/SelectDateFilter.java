/*
 * Range filter that stores its start and end dates in the parameter map under "startDate" and
 * "endDate". It also holds them as the public Date fields sDate and eDate. setDateType derives the
 * format pattern, so 1 gives "yyyy" and 2 gives "yyyy-MM-dd".
 */
package com.calretor.ehscheck.dialog.filter;

import java.util.Date;

public class SelectDateFilter extends BaseFilter {
    public Date sDate;
    public Date eDate;
    //可选日期类型  1// 年,2 //年月日
    private int dateType;
    //格式化字符串
    private String format;

    public void putStartDate(Object value) {
        this.paddingValue.put("startDate", value);
    }

    public Object getStartDate() {
        return this.paddingValue.get("startDate");
    }

    public void putEndDate(Object value) {
        this.paddingValue.put("endDate", value);
    }

    public Object getEndDate() {
        return this.paddingValue.get("endDate");
    }

    /**
     * Other type values leave format as it was, which is null if no valid type was ever set.
     */
    public SelectDateFilter setDateType(int dateType) {
        this.dateType = dateType;
        if (dateType == 1) {
            format = "yyyy";
        } else if (dateType == 2) {
            format = "yyyy-MM-dd";
        }
        return this;
    }


    public int getDateType() {
        return dateType;
    }


    public String getFormat() {
        return format;
    }

    /**
     * Clears both copies of the range, the map entries and the Date fields; dateType and format
     * are kept.
     */
    @Override
    public void clear() {
        super.clear();
        sDate = null;
        eDate = null;
    }


}
