/*
 * Binds the activity_rect_approval_detail layout, whose root must be a RelativeLayout, to six
 * required child views, including a DetailLinearLayout, a RefreshLayout and a StateLayout. inflate
 * inflates without attaching, adds the root to parent only on request, and then calls bind. bind
 * checks the ids one by one and stops at the first that is missing, reporting it by resource name
 * in a NullPointerException.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyritra.refreshlayout.RefreshLayout;
import cn.cyritra.statelayout.StateLayout;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityRectApprovalDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView btnNoRect;

  @NonNull
  public final BLTextView btnSureRect;

  @NonNull
  public final DetailLinearLayout detailLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private ActivityRectApprovalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView btnNoRect, @NonNull BLTextView btnSureRect,
      @NonNull DetailLinearLayout detailLayout, @NonNull LinearLayout llBottom,
      @NonNull RefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.btnNoRect = btnNoRect;
    this.btnSureRect = btnSureRect;
    this.detailLayout = detailLayout;
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRectApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRectApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout's own root is returned. parent only provides
    // LayoutParams until addView runs on the next lines.
    View root = inflater.inflate(R.layout.activity_rect_approval_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRectApprovalDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNoRect;
      BLTextView btnNoRect = ViewBindings.findChildViewById(rootView, id);
      if (btnNoRect == null) {
        break missingId;
      }

      id = R.id.btnSureRect;
      BLTextView btnSureRect = ViewBindings.findChildViewById(rootView, id);
      if (btnSureRect == null) {
        break missingId;
      }

      // The ids detail_layout, refresh_layout and state_layout also occur in the rect detail
      // binding. Each lookup searches only below the rootView passed in here, so the two screens
      // do not pick up each other's views.
      id = R.id.detail_layout;
      DetailLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      // Each result is assigned to its declared class, so a view that has the right id but the
      // wrong class throws ClassCastException rather than counting as missing.
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last. A root of any other type fails only after every child
      // has been found.
      return new ActivityRectApprovalDetailBinding((RelativeLayout) rootView, btnNoRect,
          btnSureRect, detailLayout, llBottom, refreshLayout, stateLayout);
    }
    // Turns the failing int id into its package:type/entry name, for example ending in
    // id/state_layout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
