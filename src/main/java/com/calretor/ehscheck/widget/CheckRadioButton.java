/*
 * AppCompatRadioButton with only two constructors, a context-only one for building in code and one
 * taking attributes, which the layout inflater calls; it adds no behaviour.
 */
package com.calretor.ehscheck.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button used in layouts and built in code for the filter options of FlowRadioGroup.
 */
public class CheckRadioButton extends AppCompatRadioButton {

    public CheckRadioButton(Context context) {
        super(context);
    }

    public CheckRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
