/*
 * Connects SignDialog's title, content frame, signature pad and buttons to an inflated layout, and
 * disconnects them on unbind. The constructor finds each required view by id and writes it into
 * the dialog's package-visible fields. It keeps its own references to the three buttons so that
 * unbind can clear their listeners. Each click passes through DebouncingOnClickListener before
 * calling nextSign, confirm or cancel, which all read signView. unbind throws if it runs a second
 * time.
 */
package com.calretor.ehscheck.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.CustomSignPadView;

public class SignDialog_ViewBinding implements Unbinder {
    private SignDialog target;

    private View btn_next_sign;
    private View btn_confirm;
    private View btn_cancel;

    @UiThread
    public SignDialog_ViewBinding(SignDialog target, View source) {
        this.target = target;

        target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
        // signView is the pad that confirm and nextSign read from; if the layout lacks it or it
        // has the wrong type, binding fails at once with an exception.
        target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", CustomSignPadView.class);
        View view;
        // The next button is both a field, hidden by the dialog at the signature limit, and a
        // click target, so it is found once and then cast to Button.
        view = Utils.findRequiredView(source, R.id.btn_next_sign, "field 'btnNextSign' and method 'nextSign'");
        target.btnNextSign = Utils.castView(view, R.id.btn_next_sign, "field 'btnNextSign'", Button.class);
        btn_next_sign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextSign();
            }
        });
        // Confirm and cancel have no fields in the dialog, so only their listeners are set.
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
        SignDialog target = this.target;
        // Clearing target right after this check makes a second call fail here rather than touch
        // views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the dialog no longer refers to the
        // destroyed views.
        target.tvSignTitle = null;
        target.contentFrame = null;
        target.signView = null;
        target.btnNextSign = null;

        // Removing the listeners stops clicks that arrive after unbind from calling into the
        // dialog.
        btn_next_sign.setOnClickListener(null);
        btn_next_sign = null;
        btn_confirm.setOnClickListener(null);
        btn_confirm = null;
        btn_cancel.setOnClickListener(null);
        btn_cancel = null;
    }
}
