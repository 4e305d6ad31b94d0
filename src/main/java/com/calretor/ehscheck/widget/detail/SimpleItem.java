/*
 * Title and result code fixed at construction, plus an optional chainable click listener; the
 * result code selects the simple row's colour scheme in DetailLinearLayout.
 */
package com.calretor.ehscheck.widget.detail;

import android.view.View;

public class SimpleItem{

    private String title;
    private int result;

    private View.OnClickListener listener;

    public SimpleItem(String title,int result){
        this.title = title;
        this.result = result;
    }

    public SimpleItem setListener(View.OnClickListener listener){
        this.listener = listener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public int getResult() {
        return result;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
