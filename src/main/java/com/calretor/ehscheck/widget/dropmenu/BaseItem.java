/*
 * Lets any model type serve as a drop-down suggestion entry.
 */
package com.calretor.ehscheck.widget.dropmenu;

/**
 * An entry of a drop-down suggestion list; the title is the text shown and filled in.
 */
public interface BaseItem {
    String getBaseItemTitle();
}
