/*
 * Wires the check-item entry screen's views into CreateCheckItemActivity's fields and routes
 * clicks on five controls to its viewClick method. The constructor fills the state layout, pager,
 * page label, menu, bottom bar and the previous, next and submit buttons, looking each one up in
 * the root and checking it against its expected type. The add and delete buttons get only a
 * listener and no field. unbind clears every field the constructor set, detaches all five
 * listeners and drops its own references, so the activity must not use these fields afterwards.
 */
package com.calretor.ehscheck.activity.check;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.FloatingActionMenu;
import com.calretor.ehscheck.widget.NoScrollViewPager;

public class CreateCheckItemActivity_ViewBinding implements Unbinder {
    private CreateCheckItemActivity target;

    private View btnPrevView;
    private View btnNextView;
    private View btnSubmitView;
    private View btnAddView;
    private View btnDeleteView;

    public CreateCheckItemActivity_ViewBinding(CreateCheckItemActivity target) {
        // Uses the window's decor view as the root, so this must run after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    public CreateCheckItemActivity_ViewBinding(final CreateCheckItemActivity target, View source) {
        this.target = target;

        View view;
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        // A button that is both a field and a click target is looked up once. The same view is
        // cast into the field and also kept here, so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'viewClick'");
        target.btnPrev = Utils.castView(view, R.id.btnPrev, "field 'btnPrev'", TextView.class);
        btnPrevView = view;
        // Debounced listeners can drop quick repeated taps instead of calling viewClick for each
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvPageInfo = Utils.findRequiredViewAsType(source, R.id.tvPageInfo, "field 'tvPageInfo'", TextView.class);
        target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", FloatingActionMenu.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'viewClick'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'viewClick'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
        // Add and delete are looked up only so that their clicks reach viewClick; the activity
        // gets no field for them.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'viewClick'");
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'viewClick'");
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is set
        // to null.
        CreateCheckItemActivity target = this.target;
        // Calling unbind twice throws here, since the first call nulls this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateLayout = null;
        target.viewPager = null;
        target.btnPrev = null;
        target.tvPageInfo = null;
        target.btnMenu = null;
        target.btnNext = null;
        target.btnSubmit = null;
        target.clBottom = null;

        btnPrevView.setOnClickListener(null);
        btnPrevView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
