/*
 * Binds the activity_loading_data layout, whose root is a LinearLayout, to a progress bar and a
 * message text view found beneath it. inflate builds the tree, and bind checks that both children
 * exist before the private constructor stores them.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class ActivityLoadingDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessage;

  private ActivityLoadingDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull ProgressBar progressBar,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_loading_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not a lookup but the root itself, cast, so it can never take the missing-id path, and
      // llRoot and getRoot() are the same object. A root of another type throws ClassCastException
      // here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityLoadingDataBinding((LinearLayout) rootView, llRoot, progressBar,
          tvMessage);
    }
    // Reaching here means progressBar or tvMessage was absent. id holds whichever lookup failed
    // first, and getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
