/*
 * Wraps the activity_keep_track_rect layout in one object whose final fields point at twelve of
 * its child views, so callers reach each child by field instead of searching for it. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up the twelve
 * children by id in a fixed order and stops at the first one it cannot find. Otherwise it hands
 * all of them, with the root, to the private constructor. A binding can only be made through bind,
 * directly or via inflate, and it holds nothing but these view references.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyritra.refreshlayout.RefreshLayout;
import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.FlowRadioGroup;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityKeepTrackRectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so a
   * layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView detailScrollView;

  @NonNull
  public final BLFrameLayout flTrackDate;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final BLLinearLayout llRectDetail;

  @NonNull
  public final DetailLinearLayout rectDetailLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final FlowRadioGroup rgKeepTrackDate;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final BLTextView tvKeepTrackFreq;

  @NonNull
  public final TextView tvShowRect;

  @NonNull
  public final BLTextView tvTraceDateTip;

  private ActivityKeepTrackRectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView detailScrollView, @NonNull BLFrameLayout flTrackDate,
      @NonNull LinearLayout llEdit, @NonNull BLLinearLayout llRectDetail,
      @NonNull DetailLinearLayout rectDetailLayout, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull FlowRadioGroup rgKeepTrackDate,
      @NonNull StateLayout stateLayout, @NonNull BLTextView tvKeepTrackFreq,
      @NonNull TextView tvShowRect, @NonNull BLTextView tvTraceDateTip) {
    this.rootView = rootView;
    this.detailScrollView = detailScrollView;
    this.flTrackDate = flTrackDate;
    this.llEdit = llEdit;
    this.llRectDetail = llRectDetail;
    this.rectDetailLayout = rectDetailLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rgKeepTrackDate = rgKeepTrackDate;
    this.stateLayout = stateLayout;
    this.tvKeepTrackFreq = tvKeepTrackFreq;
    this.tvShowRect = tvShowRect;
    this.tvTraceDateTip = tvTraceDateTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeepTrackRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepTrackRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root.
    // attachToRoot stays false so the call returns the layout's own root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_keep_track_rect, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeepTrackRectBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view in
    // this order, and later views are never looked up. For example, if both llEdit and tvShowRect
    // are missing, the search stops at llEdit and only llEdit is reported.
    missingId: {
      id = R.id.detailScrollView;
      // findChildViewById returns null when no view inside rootView has the id. The result type is
      // inferred from the variable, so a view of another class carrying this id fails with a
      // ClassCastException instead of a null.
      ScrollView detailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (detailScrollView == null) {
        break missingId;
      }

      id = R.id.flTrackDate;
      BLFrameLayout flTrackDate = ViewBindings.findChildViewById(rootView, id);
      if (flTrackDate == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llRectDetail;
      BLLinearLayout llRectDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRectDetail == null) {
        break missingId;
      }

      id = R.id.rectDetailLayout;
      DetailLinearLayout rectDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rectDetailLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rgKeepTrackDate;
      FlowRadioGroup rgKeepTrackDate = ViewBindings.findChildViewById(rootView, id);
      if (rgKeepTrackDate == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvKeepTrackFreq;
      BLTextView tvKeepTrackFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepTrackFreq == null) {
        break missingId;
      }

      id = R.id.tvShowRect;
      TextView tvShowRect = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRect == null) {
        break missingId;
      }

      id = R.id.tvTraceDateTip;
      BLTextView tvTraceDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTraceDateTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view, so every argument is non-null.
      return new ActivityKeepTrackRectBinding((ConstraintLayout) rootView, detailScrollView,
          flTrackDate, llEdit, llRectDetail, rectDetailLayout, recyclerView, refreshLayout,
          rgKeepTrackDate, stateLayout, tvKeepTrackFreq, tvShowRect, tvTraceDateTip);
    }
    // Turns the id into its full resource name, e.g. "com.calretor.ehscheck:id/tvShowRect", so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
