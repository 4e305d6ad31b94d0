/*
 * Looks up each view by id under the source view, and Utils.findRequiredView fails if an id is
 * absent. It then assigns the results to the activity's package-private fields and routes the
 * three clickable views through DebouncingOnClickListener to viewClick. The clickable views are
 * kept so that unbind can detach their listeners, and unbind may run only once.
 */
package com.calretor.ehscheck.activity.rect;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

/**
 * Connects the annotated fields and viewClick to the layout, and unbind() undoes it.
 */
public class EditKeepTrackRectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private EditKeepTrackRectActivity target;

    private View viewTvDate;
    private View viewBtnCancel;
    private View viewBtnNext;

    public EditKeepTrackRectActivity_ViewBinding(EditKeepTrackRectActivity target) {
        // Looks up ids from the decor view, so this must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public EditKeepTrackRectActivity_ViewBinding(final EditKeepTrackRectActivity target, View source) {
        this.target = target;

        View view;
        // tvDate is both a field and a click target, so it is found once as a plain View and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'viewClick'");
        target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", BLTextView.class);
        viewTvDate = view;
        // Debouncing drops a click that arrives before the listener has re-enabled itself after
        // the previous one, which limits repeated taps reaching viewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.etCheckPerson = Utils.findRequiredViewAsType(source, R.id.etCheckPerson, "field 'etCheckPerson'", BLEditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", BLEditText.class);
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
        target.acceptImage = Utils.findRequiredViewAsType(source, R.id.acceptImage, "field 'acceptImage'", UploadMultiImageView.class);
        // btnCancel and btnNext have no field; they are kept only so their listeners can be
        // cleared.
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'viewClick'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'viewClick'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditKeepTrackRectActivity target = this.target;
        // Calling unbind a second time throws here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.etCheckPerson = null;
        target.etRemark = null;
        target.rbYes = null;
        target.rbNo = null;
        target.acceptImage = null;

        // Clearing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        viewTvDate.setOnClickListener(null);
        viewTvDate = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
