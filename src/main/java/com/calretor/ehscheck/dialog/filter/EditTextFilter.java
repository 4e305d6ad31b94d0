/*
 * Keeps the text entered for an input filter under "inputValue" in the inherited map; it reads
 * null until set or after clear.
 */
package com.calretor.ehscheck.dialog.filter;

public class EditTextFilter extends BaseFilter {
    public void putInputValue(Object value) {
        this.paddingValue.put("inputValue", value);
    }

    public Object getInputValue() {
        return this.paddingValue.get("inputValue");
    }
}
