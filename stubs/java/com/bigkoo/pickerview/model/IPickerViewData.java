package com.bigkoo.pickerview.model;

/**
 * Stand-in for the unserved com.bigkoo.pickerview library: an option that gives its own wheel text.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
