/*
 * Connects ShowSignDialog's views and click handlers to an inflated layout and disconnects them on
 * unbind. The constructor finds each required view by id, stores it in the dialog's
 * package-visible fields, and keeps its own references to the three buttons so that unbind can
 * detach their listeners. Clicks pass through DebouncingOnClickListener, which guards against a
 * rapid double click, before reaching nextSign, confirm or cancel. unbind may run only once per
 * binding.
 */
package com.calretor.ehscheck.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.ManagerSignView;

public class ShowSignDialog_ViewBinding implements Unbinder {
    private ShowSignDialog target;

    private View btn_next_sign;
    private View btn_confirm;
    private View btn_cancel;

    @UiThread
    public ShowSignDialog_ViewBinding(ShowSignDialog target, View source) {
        this.target = target;

        // A view that is missing, or is not of the requested type, fails here at bind time rather
        // than later when the dialog uses the field.
        target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
        target.managerSignView = Utils.findRequiredViewAsType(source, R.id.manager_sign_view, "field 'managerSignView'", ManagerSignView.class);
        View view;
        // The next button is both a field and a click target, so it is found once as a plain View
        // and then cast to Button for the field.
        view = Utils.findRequiredView(source, R.id.btn_next_sign, "field 'btnNextSign' and method 'nextSign'");
        target.btnNextSign = Utils.castView(view, R.id.btn_next_sign, "field 'btnNextSign'", Button.class);
        btn_next_sign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextSign();
            }
        });
        // Confirm and cancel need only click handlers; the dialog has no fields for them.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
        btn_confirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
        btn_cancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        ShowSignDialog target = this.target;
        // A second unbind throws instead of quietly doing nothing, because clearing target below
        // marks these bindings as used up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields stops them from holding on to the destroyed view hierarchy.
        target.tvSignTitle = null;
        target.managerSignView = null;
        target.btnNextSign = null;

        // Listeners are removed before the references are dropped, so a late click cannot reach a
        // dialog that has already been unbound.
        btn_next_sign.setOnClickListener(null);
        btn_next_sign = null;
        btn_confirm.setOnClickListener(null);
        btn_confirm = null;
        btn_cancel.setOnClickListener(null);
        btn_cancel = null;
    }
}
