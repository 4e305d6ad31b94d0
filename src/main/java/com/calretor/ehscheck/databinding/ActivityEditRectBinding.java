/*
 * Holds typed references to twenty views of one ConstraintLayout-rooted layout: BLEditTexts,
 * BLTextViews, four RadioButtons, a ScrollView and a TextView. Callers obtain it through inflate,
 * which inflates R.layout.activity_edit_rect and passes the root to bind, or by calling bind on an
 * existing tree. bind searches for each id in a fixed order and stops at the first absent view, so
 * construction succeeds only with all twenty present. Nothing here sets text, checked state or
 * listeners; the views are exposed exactly as the layout produced them.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class ActivityEditRectBinding implements ViewBinding {
  /**
   * Exposed through getRoot as ConstraintLayout so callers can attach it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText etRectAlertPinlv;

  @NonNull
  public final BLEditText etRectBudget;

  @NonNull
  public final BLEditText etRectDept;

  @NonNull
  public final BLEditText etRectDoneAlertTime;

  /**
   * The four RadioButtons are bound independently, and this class never links a Yes button to its
   * No partner. Any mutual exclusion has to come from how the layout groups them.
   */
  @NonNull
  public final RadioButton rbLastRoundNo;

  @NonNull
  public final RadioButton rbLastRoundYes;

  @NonNull
  public final RadioButton rbRepeatItemNo;

  @NonNull
  public final RadioButton rbRepeatItemYes;

  /**
   * Distinct from the root, which bind casts to ConstraintLayout. This field is looked up like any
   * other child.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BLTextView tvCompleteDate;

  @NonNull
  public final BLTextView tvDeptManager;

  @NonNull
  public final BLTextView tvFindItem;

  @NonNull
  public final BLTextView tvRectCategory;

  @NonNull
  public final BLTextView tvRectCheckArea;

  @NonNull
  public final BLTextView tvRectLevel;

  @NonNull
  public final BLTextView tvRectOpinion;

  /**
   * Typed BLEditText, unlike the BLTextView fields around it. Changing its view class in the
   * layout without changing this type makes bind throw ClassCastException.
   */
  @NonNull
  public final BLEditText tvRectRemark;

  @NonNull
  public final BLTextView tvRepeatItem;

  @NonNull
  public final TextView tvRepeatItemTitle;

  @NonNull
  public final BLTextView tvTemMeasure;

  /**
   * Private, so instances come only from bind with every view already checked. Nine parameters are
   * BLTextView, so swapping two in the call from bind would compile and bind the wrong views.
   */
  private ActivityEditRectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText etRectAlertPinlv, @NonNull BLEditText etRectBudget,
      @NonNull BLEditText etRectDept, @NonNull BLEditText etRectDoneAlertTime,
      @NonNull RadioButton rbLastRoundNo, @NonNull RadioButton rbLastRoundYes,
      @NonNull RadioButton rbRepeatItemNo, @NonNull RadioButton rbRepeatItemYes,
      @NonNull ScrollView scrollView, @NonNull BLTextView tvCompleteDate,
      @NonNull BLTextView tvDeptManager, @NonNull BLTextView tvFindItem,
      @NonNull BLTextView tvRectCategory, @NonNull BLTextView tvRectCheckArea,
      @NonNull BLTextView tvRectLevel, @NonNull BLTextView tvRectOpinion,
      @NonNull BLEditText tvRectRemark, @NonNull BLTextView tvRepeatItem,
      @NonNull TextView tvRepeatItemTitle, @NonNull BLTextView tvTemMeasure) {
    this.rootView = rootView;
    this.etRectAlertPinlv = etRectAlertPinlv;
    this.etRectBudget = etRectBudget;
    this.etRectDept = etRectDept;
    this.etRectDoneAlertTime = etRectDoneAlertTime;
    this.rbLastRoundNo = rbLastRoundNo;
    this.rbLastRoundYes = rbLastRoundYes;
    this.rbRepeatItemNo = rbRepeatItemNo;
    this.rbRepeatItemYes = rbRepeatItemYes;
    this.scrollView = scrollView;
    this.tvCompleteDate = tvCompleteDate;
    this.tvDeptManager = tvDeptManager;
    this.tvFindItem = tvFindItem;
    this.tvRectCategory = tvRectCategory;
    this.tvRectCheckArea = tvRectCheckArea;
    this.tvRectLevel = tvRectLevel;
    this.tvRectOpinion = tvRectOpinion;
    this.tvRectRemark = tvRectRemark;
    this.tvRepeatItem = tvRepeatItem;
    this.tvRepeatItemTitle = tvRepeatItemTitle;
    this.tvTemMeasure = tvTemMeasure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so XML layout params on the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach makes it return the layout root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_edit_rect, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, with rbRepeatItemNo absent, the six lookups before it succeed, id becomes
    // R.id.rbRepeatItemNo, and the break skips the remaining thirteen. id keeps that value for the
    // message.
    missingId: {
      id = R.id.etRectAlertPinlv;
      BLEditText etRectAlertPinlv = ViewBindings.findChildViewById(rootView, id);
      if (etRectAlertPinlv == null) {
        break missingId;
      }

      id = R.id.etRectBudget;
      BLEditText etRectBudget = ViewBindings.findChildViewById(rootView, id);
      if (etRectBudget == null) {
        break missingId;
      }

      id = R.id.etRectDept;
      BLEditText etRectDept = ViewBindings.findChildViewById(rootView, id);
      if (etRectDept == null) {
        break missingId;
      }

      id = R.id.etRectDoneAlertTime;
      BLEditText etRectDoneAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (etRectDoneAlertTime == null) {
        break missingId;
      }

      id = R.id.rbLastRoundNo;
      RadioButton rbLastRoundNo = ViewBindings.findChildViewById(rootView, id);
      if (rbLastRoundNo == null) {
        break missingId;
      }

      id = R.id.rbLastRoundYes;
      RadioButton rbLastRoundYes = ViewBindings.findChildViewById(rootView, id);
      if (rbLastRoundYes == null) {
        break missingId;
      }

      id = R.id.rbRepeatItemNo;
      RadioButton rbRepeatItemNo = ViewBindings.findChildViewById(rootView, id);
      if (rbRepeatItemNo == null) {
        break missingId;
      }

      id = R.id.rbRepeatItemYes;
      RadioButton rbRepeatItemYes = ViewBindings.findChildViewById(rootView, id);
      if (rbRepeatItemYes == null) {
        break missingId;
      }

      // The order of these lookups decides which missing id is reported when several are absent;
      // only the earliest one is named.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tvFindItem;
      BLTextView tvFindItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFindItem == null) {
        break missingId;
      }

      id = R.id.tvRectCategory;
      BLTextView tvRectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRectCategory == null) {
        break missingId;
      }

      id = R.id.tvRectCheckArea;
      BLTextView tvRectCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (tvRectCheckArea == null) {
        break missingId;
      }

      id = R.id.tvRectLevel;
      BLTextView tvRectLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRectLevel == null) {
        break missingId;
      }

      id = R.id.tvRectOpinion;
      BLTextView tvRectOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvRectOpinion == null) {
        break missingId;
      }

      id = R.id.tvRectRemark;
      BLEditText tvRectRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRectRemark == null) {
        break missingId;
      }

      id = R.id.tvRepeatItem;
      BLTextView tvRepeatItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatItem == null) {
        break missingId;
      }

      id = R.id.tvRepeatItemTitle;
      TextView tvRepeatItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatItemTitle == null) {
        break missingId;
      }

      id = R.id.tvTemMeasure;
      BLTextView tvTemMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvTemMeasure == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is reached only after all twenty lookups
      // succeed; another root class throws ClassCastException here.
      return new ActivityEditRectBinding((ConstraintLayout) rootView, etRectAlertPinlv,
          etRectBudget, etRectDept, etRectDoneAlertTime, rbLastRoundNo, rbLastRoundYes,
          rbRepeatItemNo, rbRepeatItemYes, scrollView, tvCompleteDate, tvDeptManager, tvFindItem,
          tvRectCategory, tvRectCheckArea, tvRectLevel, tvRectOpinion, tvRectRemark, tvRepeatItem,
          tvRepeatItemTitle, tvTemMeasure);
    }
    // The message holds the full resource name, e.g. "Missing required view with ID:
    // com.calretor.ehscheck:id/tvFindItem".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
