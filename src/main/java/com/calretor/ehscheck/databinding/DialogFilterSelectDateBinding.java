/*
 * Binds the dialog_filter_select_date layout to typed fields. The layout has a name label and two
 * matching date rows, each row a ConstraintLayout with a date text, a tip text and an image.
 * inflate creates the tree and passes its root to bind. bind looks up all nine children by id. It
 * then returns a binding that refers to them, or throws a NullPointerException for the first one
 * missing. Start and end rows are separate views with separate ids, so code can update each on its
 * own through these fields.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class DialogFilterSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView ivEImg;

  @NonNull
  public final ImageView ivSImg;

  @NonNull
  public final ConstraintLayout llEndDate;

  @NonNull
  public final ConstraintLayout llStartDate;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView tvEndDateTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartDateTip;

  private DialogFilterSelectDateBinding(@NonNull LinearLayout rootView, @NonNull TextView endDate,
      @NonNull ImageView ivEImg, @NonNull ImageView ivSImg, @NonNull ConstraintLayout llEndDate,
      @NonNull ConstraintLayout llStartDate, @NonNull TextView startDate,
      @NonNull TextView tvEndDateTip, @NonNull TextView tvName, @NonNull TextView tvStartDateTip) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.ivEImg = ivEImg;
    this.ivSImg = ivSImg;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.startDate = startDate;
    this.tvEndDateTip = tvEndDateTip;
    this.tvName = tvName;
    this.tvStartDateTip = tvStartDateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root unattached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated without attaching, so the value passed to bind is the layout's
    // root whatever attachToParent says. parent contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_filter_select_date, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent, so attachToParent set to true with a null parent throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSelectDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups go end-date fields first, then images, rows, start date, tips and name. For
      // example, if both ivEImg and startDate are missing, the message names ivEImg because it is
      // checked earlier.
      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.ivEImg;
      // A view with this id that is not an ImageView fails the cast with a ClassCastException
      // before any null check.
      ImageView ivEImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEImg == null) {
        break missingId;
      }

      id = R.id.ivSImg;
      ImageView ivSImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSImg == null) {
        break missingId;
      }

      id = R.id.llEndDate;
      ConstraintLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      ConstraintLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateTip;
      TextView tvEndDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStartDateTip;
      TextView tvStartDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTip == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogFilterSelectDateBinding((LinearLayout) rootView, endDate, ivEImg, ivSImg,
          llEndDate, llStartDate, startDate, tvEndDateTip, tvName, tvStartDateTip);
    }
    // For example: "Missing required view with ID: com.calretor.ehscheck:id/startDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
