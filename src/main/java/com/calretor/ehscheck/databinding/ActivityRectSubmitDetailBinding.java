/*
 * Binds the activity_rect_submit_detail layout to typed view fields. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up the two BLTextView buttons, the
 * DetailLinearLayout, the RefreshLayout and the StateLayout beneath that root, then passes them to
 * the private constructor. bind either returns a binding with every field filled or throws, so no
 * half-filled binding is returned. getRoot returns the root, which bind casts to RelativeLayout.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Only bind creates instances, because the constructor is private, and every field is final, so
 * the references stay tied to one inflated tree.
 */
public final class ActivityRectSubmitDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView btnNoRect;

  @NonNull
  public final BLTextView btnSureRect;

  @NonNull
  public final DetailLinearLayout detailLayout;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private ActivityRectSubmitDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView btnNoRect, @NonNull BLTextView btnSureRect,
      @NonNull DetailLinearLayout detailLayout, @NonNull RefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.btnNoRect = btnNoRect;
    this.btnSureRect = btnSureRect;
    this.detailLayout = detailLayout;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRectSubmitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRectSubmitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_rect_submit_detail, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRectSubmitDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so if both btnSureRect and state_layout are absent, only
    // btnSureRect is named in the exception.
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

      id = R.id.detail_layout;
      DetailLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRectSubmitDetailBinding((RelativeLayout) rootView, btnNoRect, btnSureRect,
          detailLayout, refreshLayout, stateLayout);
    }
    // getResourceName returns a package:type/entry string, so a missing refresh_layout gives a
    // message ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
