/*
 * Binds the views of a dialog layout onto the fields of SubmitHiddenTroubleDialog and sends clicks
 * on six of them to that dialog's single onViewClicked method. The constructor looks up each view
 * by resource id inside source, casts it to the field's type and stores it on the target. For each
 * clickable view it also keeps the View in a private field, so that unbind can later detach the
 * listener. The constructor must run before unbind. unbind may run only once, because a second
 * call finds target already null and throws IllegalStateException.
 */
package com.calretor.ehscheck.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;
import com.noober.background.view.BLTextView;

public class SubmitHiddenTroubleDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  private SubmitHiddenTroubleDialog target;

  /**
   * Each of the six click fields keeps a clickable view only so that unbind can remove its
   * listener.
   */
  private View rectCategoryClickView;

  private View rectLevelClickView;

  private View deptManagerClickView;

  private View completeDateClickView;

  private View cancelClickView;

  private View confirmClickView;

  public SubmitHiddenTroubleDialog_ViewBinding(SubmitHiddenTroubleDialog target, View source) {
    this.target = target;

    // Butterknife's required lookups throw instead of returning null when the id is absent or the
    // view has another type; the quoted text names the field in that error.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BLTextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", DetailLinearLayout.class);
    // One local is reused for each clickable id, because the raw View is both cast into the target
    // field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvRectCategory, "field 'tvRectCategory' and method 'onViewClicked'");
    target.tvRectCategory = Utils.castView(view, R.id.tvRectCategory, "field 'tvRectCategory'", TextView.class);
    rectCategoryClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all six listeners call the same
    // onViewClicked, so that method must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRectLevel, "field 'tvRectLevel' and method 'onViewClicked'");
    target.tvRectLevel = Utils.castView(view, R.id.tvRectLevel, "field 'tvRectLevel'", TextView.class);
    rectLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two EditTexts get no listener, so they need no click field and unbind only nulls them.
    target.etTemMeasure = Utils.findRequiredViewAsType(source, R.id.etTemMeasure, "field 'etTemMeasure'", EditText.class);
    target.etRectOption = Utils.findRequiredViewAsType(source, R.id.etRectOption, "field 'etRectOption'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDeptManager, "field 'tvDeptManager' and method 'onViewClicked'");
    target.tvDeptManager = Utils.castView(view, R.id.tvDeptManager, "field 'tvDeptManager'", TextView.class);
    deptManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompleteDate, "field 'tvCompleteDate' and method 'onViewClicked'");
    target.tvCompleteDate = Utils.castView(view, R.id.tvCompleteDate, "field 'tvCompleteDate'", TextView.class);
    completeDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", BLTextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", BLTextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitHiddenTroubleDialog target = this.target;
    // Guards against a second unbind or one before construction finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above even though the rest of this method
    // still uses the local copy.
    this.target = null;

    target.clRoot = null;
    target.tvTitle = null;
    target.detailLayout = null;
    target.tvRectCategory = null;
    target.tvRectLevel = null;
    target.etTemMeasure = null;
    target.etRectOption = null;
    target.tvDeptManager = null;
    target.tvCompleteDate = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // The anonymous listeners capture the dialog, so removing them stops the views from keeping it
    // reachable after unbinding.
    rectCategoryClickView.setOnClickListener(null);
    rectCategoryClickView = null;
    rectLevelClickView.setOnClickListener(null);
    rectLevelClickView = null;
    deptManagerClickView.setOnClickListener(null);
    deptManagerClickView = null;
    completeDateClickView.setOnClickListener(null);
    completeDateClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
