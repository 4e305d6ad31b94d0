/*
 * Callback type that CommonAdapter invokes when a bound row is clicked.
 */
package com.calretor.ehscheck.widget.adapter;

import android.view.View;

/**
 * Row click of a CommonAdapter: the row's view and its adapter position.
 */
public interface CommonItemClickListener {
    void onItemClick(View view, int position);
}
