/*
 * Binds the views of the dialog_submit_hidden_trouble layout to typed final fields: two
 * button-like texts, two edit boxes, several value texts, a detail container, a value row and a
 * shadow view. inflate builds the tree and passes it to bind, and bind can also be called on an
 * existing tree. bind fills each field by an id lookup among the root's children, stops at the
 * first id that yields null and throws with that id's name. Only a complete set of views produces
 * a holder. The holder keeps references only.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class DialogSubmitHiddenTroubleBinding implements ViewBinding {
  /**
   * Holds the same object as clRoot. Both come from the view passed to bind, one through the cast
   * in the constructor call and one through the cast inside the block.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DetailLinearLayout detailLayout;

  @NonNull
  public final BLEditText etRectOption;

  @NonNull
  public final BLEditText etTemMeasure;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final View shadowView;

  @NonNull
  public final BLTextView tvCompleteDate;

  @NonNull
  public final BLTextView tvDeptManager;

  @NonNull
  public final BLTextView tvRectCategory;

  @NonNull
  public final BLTextView tvRectLevel;

  @NonNull
  public final BLTextView tvTitle;

  private DialogSubmitHiddenTroubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnConfirm,
      @NonNull ConstraintLayout clRoot, @NonNull DetailLinearLayout detailLayout,
      @NonNull BLEditText etRectOption, @NonNull BLEditText etTemMeasure,
      @NonNull LinearLayout llValue, @NonNull View shadowView, @NonNull BLTextView tvCompleteDate,
      @NonNull BLTextView tvDeptManager, @NonNull BLTextView tvRectCategory,
      @NonNull BLTextView tvRectLevel, @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clRoot = clRoot;
    this.detailLayout = detailLayout;
    this.etRectOption = etRectOption;
    this.etTemMeasure = etTemMeasure;
    this.llValue = llValue;
    this.shadowView = shadowView;
    this.tvCompleteDate = tvCompleteDate;
    this.tvDeptManager = tvDeptManager;
    this.tvRectCategory = tvRectCategory;
    this.tvRectLevel = tvRectLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitHiddenTroubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitHiddenTroubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Adding the view happens in the next step, so
    // the returned root is the layout's ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.dialog_submit_hidden_trouble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitHiddenTroubleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The children are checked in this fixed order, and the first one not found ends the block.
    // For example, if both btn_confirm and tv_title are absent, the error names btn_confirm only.
    missingId: {
      id = R.id.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // clRoot is the root view itself, so it is taken by a cast rather than searched for among
      // the children. A root that is not a ConstraintLayout fails here with ClassCastException
      // before the remaining lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.detail_layout;
      DetailLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.etRectOption;
      BLEditText etRectOption = ViewBindings.findChildViewById(rootView, id);
      if (etRectOption == null) {
        break missingId;
      }

      id = R.id.etTemMeasure;
      BLEditText etTemMeasure = ViewBindings.findChildViewById(rootView, id);
      if (etTemMeasure == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class carrying this id passes the check.
      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tvCompleteDate;
      BLTextView tvCompleteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDate == null) {
        break missingId;
      }

      id = R.id.tvDeptManager;
      BLTextView tvDeptManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptManager == null) {
        break missingId;
      }

      id = R.id.tvRectCategory;
      BLTextView tvRectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRectCategory == null) {
        break missingId;
      }

      id = R.id.tvRectLevel;
      BLTextView tvRectLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRectLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSubmitHiddenTroubleBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, clRoot, detailLayout, etRectOption, etTemMeasure, llValue, shadowView,
          tvCompleteDate, tvDeptManager, tvRectCategory, tvRectLevel, tvTitle);
    }
    // The int id is turned back into its resource name, so the message ends in a form such as
    // ":id/tvRectLevel" for whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
