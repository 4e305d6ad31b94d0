/*
 * Binds the dialog_progress layout, a LinearLayout with one loading-detail text, to a typed field.
 * inflate creates the tree and passes its root to bind. bind returns the binding if that single
 * child is found, or throws a NullPointerException naming its id.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadingDetail;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoadingDetail) {
    this.rootView = rootView;
    this.tvLoadingDetail = tvLoadingDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind gets the layout's root. Attaching, when asked for, happens
    // by hand right after.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      // parent must not be null if attachToParent is true, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // With only one required child, any failure reports tv_loading_detail.
      id = R.id.tv_loading_detail;
      TextView tvLoadingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDetail == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws a ClassCastException.
      return new DialogProgressBinding((LinearLayout) rootView, tvLoadingDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
