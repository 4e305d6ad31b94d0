/*
 * Binds layout_base_detail: a RelativeLayout root holding a DetailLinearLayout, a RefreshLayout
 * and a StateLayout, each found by id. The inflate overloads create the tree and pass it to bind.
 * bind checks the three children in order and builds the binding only if all are present.
 * Otherwise it throws, naming the id that was missing.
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

public final class LayoutBaseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DetailLinearLayout detailLayout;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Private and called only by bind, so all three child fields are non-null once built.
   */
  private LayoutBaseDetailBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutBaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true the root
   * is added afterwards with addView, which fails if the parent is null.
   */
  @NonNull
  public static LayoutBaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error path always names the first missing child in the
    // order detail_layout, refresh_layout, state_layout.
    missingId: {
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

      // Runs only after all three lookups succeed. The root must be a RelativeLayout or this cast
      // throws.
      return new LayoutBaseDetailBinding((RelativeLayout) rootView, detailLayout, refreshLayout,
          stateLayout);
    }
    // Turns the failing id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
