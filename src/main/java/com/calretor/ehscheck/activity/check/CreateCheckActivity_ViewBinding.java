/*
 * Connects the two cards of the new-check screen to CreateCheckActivity.onViewClicked and later
 * disconnects them. The constructor looks up each card in the given root, keeps a reference to it
 * and sets a debounced click listener. unbind undoes this and may run only once.
 */
package com.calretor.ehscheck.activity.check;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;

public class CreateCheckActivity_ViewBinding implements Unbinder {
    private CreateCheckActivity target;

    private View clTempCheckView;
    private View clRandomCheckView;

    public CreateCheckActivity_ViewBinding(CreateCheckActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CreateCheckActivity_ViewBinding(final CreateCheckActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with the quoted description if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.clTempCheck, "method 'onViewClicked'");
        clTempCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clRandomCheck, "method 'onViewClicked'");
        clRandomCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws here, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        clTempCheckView.setOnClickListener(null);
        clTempCheckView = null;
        clRandomCheckView.setOnClickListener(null);
        clRandomCheckView = null;
    }
}
