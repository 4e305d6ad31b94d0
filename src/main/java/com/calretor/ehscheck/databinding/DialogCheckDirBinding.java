/*
 * Binds the dialog_check_dir layout, under a ConstraintLayout root, to two BLTextViews, a
 * RecyclerView and a plain View. Each inflate overload inflates the layout and passes the root to
 * bind. bind looks up each child by id in a fixed order and throws on the first one missing.
 * Otherwise it stores all four with the root through the private constructor.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLTextView;

public final class DialogCheckDirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final RecyclerView rvDir;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final BLTextView tvTitle;

  private DialogCheckDirBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnCancel, @NonNull RecyclerView rvDir, @NonNull View shadowView,
      @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvDir = rvDir;
    this.shadowView = shadowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_dir, parent, false);
    // Needs a non-null parent when attachToParent is true; the inflation above always leaves
    // attaching to this step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckDirBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // With rvDir and tv_title both missing, rvDir is looked up first and is the id reported.
    missingId: {
      id = R.id.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvDir;
      RecyclerView rvDir = ViewBindings.findChildViewById(rootView, id);
      if (rvDir == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogCheckDirBinding((ConstraintLayout) rootView, btnCancel, rvDir, shadowView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
