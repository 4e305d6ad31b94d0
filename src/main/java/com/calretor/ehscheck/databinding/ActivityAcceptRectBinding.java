/*
 * Holds typed references to the views of the activity_accept_rect layout, so callers need not look
 * them up by id. inflate builds the layout and hands the root to bind, which looks up each of the
 * seven required children in turn and creates the binding only if all are found. The first missing
 * view stops the search and is reported by its resource name in a NullPointerException. bind casts
 * the root to ConstraintLayout, so the layout's top element must be one.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;
import com.noober.background.view.BLLinearLayout;

public final class ActivityAcceptRectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView detailScrollView;

  @NonNull
  public final BLLinearLayout llRectDetail;

  @NonNull
  public final DetailLinearLayout rectDetailLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvShowRect;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityAcceptRectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView detailScrollView, @NonNull BLLinearLayout llRectDetail,
      @NonNull DetailLinearLayout rectDetailLayout, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull TextView tvShowRect) {
    this.rootView = rootView;
    this.detailScrollView = detailScrollView;
    this.llRectDetail = llRectDetail;
    this.rectDetailLayout = rectDetailLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tvShowRect = tvShowRect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptRectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when a parent is given: the parent only supplies
    // layout params here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_accept_rect, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptRectBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.detailScrollView;
      ScrollView detailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (detailScrollView == null) {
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

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvShowRect;
      TextView tvShowRect = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRect == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAcceptRectBinding((ConstraintLayout) rootView, detailScrollView,
          llRectDetail, rectDetailLayout, recyclerView, refreshLayout, stateLayout, tvShowRect);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
