/*
 * Wires MineActivity's views to its fields and click handlers, and later undoes that wiring. The
 * constructor finds the nickname, version and logout views inside the given root view. It keeps
 * the three clickable views so their listeners can be removed later, and sends clicks on logout,
 * the disable row and the refresh row to the activity's methods. unbind() clears the activity's
 * fields and every listener, and a second call throws.
 */
package com.calretor.ehscheck.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;

public class MineActivity_ViewBinding implements Unbinder {
    private MineActivity target;

    private View btnLogoutView;
    private View llDisableView;
    private View llRefreshDataView;

    public MineActivity_ViewBinding(MineActivity target) {
        // This form binds against the window's decor view, so the activity's content view must
        // already be set before it runs.
        this(target, target.getWindow().getDecorView());
    }

    public MineActivity_ViewBinding(final MineActivity target, View source) {
        this.target = target;

        View view;
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        // The logout view is looked up once and used both as the activity's btnLogout field and as
        // a click source.
        view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", TextView.class);
        btnLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The disable and refresh rows have no field on the activity, so the reference kept here
        // exists only so that unbind() can detach their listeners.
        view = Utils.findRequiredView(source, R.id.ll_disable, "method 'disableUse'");
        llDisableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.disableUse(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llRefreshData, "method 'refreshData'");
        llRefreshDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refreshData();
            }
        });
    }

    @Override
    public void unbind() {
        MineActivity target = this.target;
        // Nulling target before clearing anything makes a repeated unbind fail at once instead of
        // touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNickname = null;
        target.tvVersion = null;
        target.btnLogout = null;

        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
        llDisableView.setOnClickListener(null);
        llDisableView = null;
        llRefreshDataView.setOnClickListener(null);
        llRefreshDataView = null;
    }
}
