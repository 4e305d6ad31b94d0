/*
 * Binds the dialog_choose_address layout to two BLTextViews, a RecyclerView and a plain View under
 * a ConstraintLayout root. Both inflate paths end in bind. bind resolves the ids btn_confirm,
 * recyclerView, shadowView and tv_title in that order. It either returns a fully populated binding
 * or throws NullPointerException naming the first id not found.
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

/**
 * The constructor is private, so bind is the only way to obtain an instance, and bind never passes
 * it a null view.
 */
public final class DialogChooseAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as View, so any widget carrying the shadowView id passes the check.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final BLTextView tvTitle;

  private DialogChooseAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnConfirm, @NonNull RecyclerView recyclerView,
      @NonNull View shadowView, @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.shadowView = shadowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_address, parent, false);
    // Reached only when attachToParent is true, and parent must then be non-null; the inflate call
    // above always passes false for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // If only shadowView is missing, the first two lookups succeed and the message ends in
    // id/shadowView.
    missingId: {
      id = R.id.btn_confirm;
      BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Casts the root to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new DialogChooseAddressBinding((ConstraintLayout) rootView, btnConfirm, recyclerView,
          shadowView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
