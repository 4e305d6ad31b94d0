/*
 * Adds date-picker settings to a filter, and the chosen date goes into the parameter map under
 * "date". setDateType derives the format pattern: 1 gives "yyyy" and 2 gives "yyyy-MM-dd".
 */
package com.calretor.ehscheck.dialog.filter;

public class DateFilter extends BaseFilter {
    //time popup条件
    private int timePopupType;
    //范围
    private int range = 0;
    //可选日期类型  1// 年,2 //年月日
    private int dateType;
    //格式化字符串
    private String format;


    public void putDate(Object value) {
        this.paddingValue.put("date", value);
    }

    public Object getDate() {
        return this.paddingValue.get("date");
    }

    public DateFilter setDateType(int dateType) {
        this.dateType = dateType;
        // Any other type leaves format unchanged, so format stays null if the type was never 1 or
        // 2.
        if (dateType == 1) {
            format = "yyyy";
        } else if (dateType == 2) {
            format = "yyyy-MM-dd";
        }
        return this;
    }

    public DateFilter setRange(int range) {
        this.range = range;
        return this;
    }

    public int getRange() {
        return range;
    }

    public int getDateType() {
        return dateType;
    }

    public String getFormat() {
        return format;
    }
}
