/*
 * Gives typed access to the item_detail_layout layout, a ConstraintLayout root holding a
 * DetailLinearLayout and an arrow image. inflate creates the layout, optionally adds it to the
 * given parent, and passes the root to bind. bind resolves detail_layout and then iv_arrow, and
 * builds an instance only when both exist; otherwise it throws a NullPointerException carrying the
 * missing id's resource name.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.detail.DetailLinearLayout;

public final class ItemDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DetailLinearLayout detailLayout;

  @NonNull
  public final ImageView ivArrow;

  private ItemDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailLinearLayout detailLayout, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so the later addView and bind
    // both work on the layout root.
    View root = inflater.inflate(R.layout.item_detail_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_layout;
      // The element with id detail_layout must be a DetailLinearLayout; the lookup is assigned to
      // that type without any check here.
      DetailLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      // iv_arrow is looked up only after detail_layout has been found, so a layout missing both is
      // reported as missing detail_layout.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemDetailLayoutBinding((ConstraintLayout) rootView, detailLayout, ivArrow);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
