/*
 * Finds each view the activity uses by id under a root view and stores it in the matching activity
 * field. findRequiredView throws when an id is missing, so the layout must contain every one of
 * them. The four clickable views are also kept in this object, so unbind() can detach their
 * listeners after nulling the activity's fields.
 */
package com.calretor.ehscheck.activity.rect;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.AcceptorGroupView;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

/**
 * Binds the activity's fields to views from its layout and sends clicks on four views to
 * viewClick. unbind() undoes all of it.
 */
public class EditAcceptRectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and a null value marks the binding as already released.
   */
  private EditAcceptRectActivity target;

  /**
   * These four are kept only so unbind() can remove their click listeners.
   */
  private View btnNextView;
  private View btnCancelView;
  private View tvRealCompleteDateView;
  private View btnAcceptPersonView;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole activity
   * content.
   */
  public EditAcceptRectActivity_ViewBinding(EditAcceptRectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAcceptRectActivity_ViewBinding(final EditAcceptRectActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field type, and
    // given a debouncing listener that forwards to viewClick, which filters out rapid repeat
    // clicks.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'viewClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAcceptPerson, "field 'btnAcceptPerson' and method 'viewClick'");
    target.btnAcceptPerson = Utils.castView(view, R.id.btnAcceptPerson, "field 'btnAcceptPerson'", BLTextView.class);
    btnAcceptPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.etRectContent = Utils.findRequiredViewAsType(source, R.id.etRectContent, "field 'etRectContent'", BLEditText.class);
    view = Utils.findRequiredView(source, R.id.tvRealCompleteDate, "field 'tvRealCompleteDate' and method 'viewClick'");
    target.tvRealCompleteDate = Utils.castView(view, R.id.tvRealCompleteDate, "field 'tvRealCompleteDate'", BLTextView.class);
    tvRealCompleteDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.uploadImageView = Utils.findRequiredViewAsType(source, R.id.uploadImageView, "field 'uploadImageView'", UploadMultiImageView.class);
    target.rbAppectYes = Utils.findRequiredViewAsType(source, R.id.rbAppectYes, "field 'rbAppectYes'", RadioButton.class);
    target.rbAppectNo = Utils.findRequiredViewAsType(source, R.id.rbAppectNo, "field 'rbAppectNo'", RadioButton.class);
    target.acceptorGroupView = Utils.findRequiredViewAsType(source, R.id.acceptor_group_view, "field 'acceptorGroupView'", AcceptorGroupView.class);
    // btnCancel has no field on the activity. Only its listener is set, and the view is kept for
    // unbind.
    btnCancelView = view = Utils.findRequiredView(source, R.id.btnCancel, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditAcceptRectActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.btnAcceptPerson = null;
    target.etRectContent = null;
    target.tvRealCompleteDate = null;
    target.uploadImageView = null;
    target.rbAppectYes = null;
    target.rbAppectNo = null;
    target.acceptorGroupView = null;

    // The listeners are removed from the kept views so that clicks no longer reach the released
    // activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnAcceptPersonView.setOnClickListener(null);
    btnAcceptPersonView = null;
    tvRealCompleteDateView.setOnClickListener(null);
    tvRealCompleteDateView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
