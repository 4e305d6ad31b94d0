/*
 * Binds the activity_check_detail layout: a DetailLinearLayout, a RefreshLayout and a StateLayout
 * under a RelativeLayout root. inflate creates the view and passes it to bind. bind finds the
 * three children by id in that order and throws a NullPointerException naming the first one that
 * is missing.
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

public final class ActivityCheckDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 检查项详情
   */
  @NonNull
  public final DetailLinearLayout detailLayout;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Private, so the only way to get an instance is through bind, after all three views have been
   * found non-null.
   */
  private ActivityCheckDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DetailLinearLayout detailLayout, @NonNull RefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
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
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached below only on request, in which case parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_check_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckDetailBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so if a break happens it still names the missing view.
    int id;
    missingId: {
      // The lookup searches only beneath this rootView, so ids shared with other layouts, such as
      // refresh_layout, resolve to this screen's views.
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

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityCheckDetailBinding((RelativeLayout) rootView, detailLayout, refreshLayout,
          stateLayout);
    }
    // For example, if state_layout is missing, the first two lookups succeed, id stays at
    // R.id.state_layout, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
