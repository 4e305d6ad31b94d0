/*
 * Binds the dialog_filter_choose_user layout, rooted in a LinearLayout, to a ConstraintLayout and
 * two TextViews. Each inflate overload inflates the layout and calls bind on its root. bind finds
 * llChoose, tvName and tvValue in that order and throws NullPointerException naming the first
 * absent id. Otherwise it builds the binding.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class DialogFilterChooseUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view with id llChoose must be a ConstraintLayout, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llChoose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private DialogFilterChooseUserBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llChoose, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llChoose = llChoose;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterChooseUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_choose_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since the inflation above never
      // attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterChooseUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // If tvName and tvValue are both absent, only tvName is reported.
    missingId: {
      id = R.id.llChoose;
      ConstraintLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogFilterChooseUserBinding((LinearLayout) rootView, llChoose, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
