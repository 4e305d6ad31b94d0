/*
 * Binds the activity_rect_detail layout, whose root must be a RelativeLayout, to six required
 * child views: two BLTextView buttons, a DetailLinearLayout, a LinearLayout, a RefreshLayout and a
 * StateLayout. Both inflate overloads end in bind, which looks the views up in a fixed order. The
 * first missing id stops the search and is thrown by name in a NullPointerException, so a returned
 * binding has every field set.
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

public final class ActivityRectDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which keeps its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView btnAccept;

  @NonNull
  public final BLTextView btnKeepTrack;

  @NonNull
  public final DetailLinearLayout detailLayout;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private ActivityRectDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView btnAccept, @NonNull BLTextView btnKeepTrack,
      @NonNull DetailLinearLayout detailLayout, @NonNull LinearLayout llBtns,
      @NonNull RefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnKeepTrack = btnKeepTrack;
    this.detailLayout = detailLayout;
    this.llBtns = llBtns;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The inflater returns the layout
    // root itself, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_rect_detail, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRectDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so if btnAccept and ll_btns were both absent, the message
      // would name btnAccept.
      id = R.id.btnAccept;
      BLTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnKeepTrack;
      BLTextView btnKeepTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepTrack == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      DetailLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      // The layout id is ll_btns, while the field is llBtns.
      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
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

      // The cast to RelativeLayout comes after all six lookups, so a root of the wrong type throws
      // ClassCastException only when every child is present.
      return new ActivityRectDetailBinding((RelativeLayout) rootView, btnAccept, btnKeepTrack,
          detailLayout, llBtns, refreshLayout, stateLayout);
    }
    // Converts the id that broke out of the block into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
