/*
 * Binds the dialog_filter_date layout, rooted in a LinearLayout, to two TextViews, an ImageView
 * and a ConstraintLayout. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up chooseDate, ivimg, llChooseDate and tvName in that order. It returns a binding
 * only when all four are found, and otherwise throws NullPointerException with the first missing
 * id.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class DialogFilterDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseDate;

  @NonNull
  public final ImageView ivimg;

  /**
   * The view with id llChooseDate must be a ConstraintLayout in the layout, or the typed lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llChooseDate;

  @NonNull
  public final TextView tvName;

  private DialogFilterDateBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseDate,
      @NonNull ImageView ivimg, @NonNull ConstraintLayout llChooseDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.chooseDate = chooseDate;
    this.ivimg = ivimg;
    this.llChooseDate = llChooseDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_date, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the inflation above always passes false for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterDateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // If both ivimg and tvName are missing, ivimg is reported, because it is looked up earlier.
    missingId: {
      id = R.id.chooseDate;
      TextView chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.ivimg;
      ImageView ivimg = ViewBindings.findChildViewById(rootView, id);
      if (ivimg == null) {
        break missingId;
      }

      id = R.id.llChooseDate;
      ConstraintLayout llChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogFilterDateBinding((LinearLayout) rootView, chooseDate, ivimg, llChooseDate,
          tvName);
    }
    // A missing chooseDate yields a message ending in id/chooseDate after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
