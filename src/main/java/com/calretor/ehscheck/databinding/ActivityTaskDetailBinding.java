/*
 * Binds the activity_task_detail layout to a BLTextView button, a DetailLinearLayout, a
 * RefreshLayout and a StateLayout. Each inflate overload inflates the layout and calls bind on the
 * root. bind looks the four views up in order and builds the binding through the private
 * constructor only after all of them are found. A missing view throws NullPointerException naming
 * it, and the root must be a RelativeLayout, since getRoot returns it typed that way.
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
 * All view fields are final and non-null once construction succeeds, so callers need no null
 * checks on them.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView btnGoCheck;

  @NonNull
  public final DetailLinearLayout detailLayout;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private ActivityTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView btnGoCheck, @NonNull DetailLinearLayout detailLayout,
      @NonNull RefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.btnGoCheck = btnGoCheck;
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
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    // Inflation never attaches, so this addView is the only attach step, and it needs parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // If btnGoCheck and refresh_layout are both absent, btnGoCheck is checked first and is the one
    // reported.
    missingId: {
      id = R.id.btnGoCheck;
      BLTextView btnGoCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCheck == null) {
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

      return new ActivityTaskDetailBinding((RelativeLayout) rootView, btnGoCheck, detailLayout,
          refreshLayout, stateLayout);
    }
    // For a missing state_layout, the name has the form <package>:id/state_layout and is appended
    // to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
