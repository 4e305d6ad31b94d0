/*
 * Connects LoadDataActivity's annotated fields and click handler to views in its layout. The
 * constructor finds progressBar, tvMessage and llRoot under the source view, which defaults to the
 * window's decor view. The lookup fails if a view is missing. Clicks on llRoot go to clickRoot,
 * and unbind clears these references.
 */
package com.calretor.ehscheck.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;

public class LoadDataActivity_ViewBinding implements Unbinder {
    private LoadDataActivity target;

    private View llRootView;

    public LoadDataActivity_ViewBinding(LoadDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoadDataActivity_ViewBinding(final LoadDataActivity target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llRoot, "method 'clickRoot'");
        llRootView = view;
        // The debouncing listener drops a rapid repeat tap, so a double tap calls clickRoot once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickRoot(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoadDataActivity target = this.target;
        // A null target means unbind already ran; a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvMessage = null;

        // Removes the listener so the root view no longer holds the activity through the click
        // callback.
        llRootView.setOnClickListener(null);
        llRootView = null;
    }
}
