/*
 * Keeps a chosen user's key and value in the inherited parameter map under "chooseUserSelectKey"
 * and "chooseUserSelectValue". Each getter returns null until its put has run, and again after
 * clear.
 */
package com.calretor.ehscheck.dialog.filter;

public class ChooseUserFilter extends BaseFilter{

    public void putDropMenuSelectKey(Object value) {
        this.paddingValue.put("chooseUserSelectKey", value);
    }

    public Object getDropMenuSelectKey() {
        return this.paddingValue.get("chooseUserSelectKey");
    }

    public void putDropMenuSelectValue(Object value) {
        this.paddingValue.put("chooseUserSelectValue", value);
    }

    public Object getDropMenuSelectValue() {
        return this.paddingValue.get("chooseUserSelectValue");
    }
}
