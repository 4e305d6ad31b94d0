/*
 * Binds the dialog_filter_measure_item layout to typed fields. This is a dialog with a title, four
 * text buttons, a value row, a list, a state container and a separate shadow view, all under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind resolves all
 * nine children by id, in a fixed order, before building the binding. The first child it cannot
 * find stops the lookups and produces a NullPointerException naming that id. The binding holds
 * only these references, and the views stay part of the inflated tree.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLTextView;

public final class DialogFilterMeasureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final BLTextView btnReset;

  @NonNull
  public final BLTextView btnSearch;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Held as a plain View, so code using it gets no subclass methods without its own cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final BLTextView tvTitle;

  private DialogFilterMeasureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnConfirm, @NonNull BLTextView btnReset,
      @NonNull BLTextView btnSearch, @NonNull LinearLayout llValue, @NonNull RecyclerView rvFilter,
      @NonNull View shadowView, @NonNull StateLayout stateLayout, @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.llValue = llValue;
    this.rvFilter = rvFilter;
    this.shadowView = shadowView;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterMeasureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root has no parent-made layout params until
    // it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterMeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. The inflater then returns the
    // layout's root, not the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_filter_measure_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterMeasureItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // All nine lookups must succeed. A failure at any step skips the rest. For example, if
      // btn_cancel through btn_search are present but ll_value and rv_filter are both absent, the
      // block is left with id set to R.id.ll_value, so only that id is reported.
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

      id = R.id.btn_reset;
      BLTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      BLTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      // Each lookup casts to the declared field type. A view with this id that is not a
      // RecyclerView throws a ClassCastException rather than reaching the missing-id message.
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, otherwise the cast throws a
      // ClassCastException.
      return new DialogFilterMeasureItemBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnReset, btnSearch, llValue, rvFilter, shadowView, stateLayout, tvTitle);
    }
    // Gives the full name, for example "com.calretor.ehscheck:id/rv_filter", so the message says which
    // id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
