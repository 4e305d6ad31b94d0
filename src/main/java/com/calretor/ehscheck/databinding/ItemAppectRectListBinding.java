/*
 * Holds the five child views of the item_appect_rect_list layout: a FrameLayout root with two
 * LinearLayout buttons and three text views. Both inflate methods end in bind, which looks up
 * every child by ID and builds the object only when all five are present, so each public field is
 * non-null. getRoot hands back the root view that was given to bind.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class ItemAppectRectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final TextView tvAcceptResult;

  @NonNull
  public final TextView tvRectContent;

  @NonNull
  public final TextView tvRectificationDate;

  private ItemAppectRectListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnEdit, @NonNull TextView tvAcceptResult,
      @NonNull TextView tvRectContent, @NonNull TextView tvRectificationDate) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.tvAcceptResult = tvAcceptResult;
    this.tvRectContent = tvRectContent;
    this.tvRectificationDate = tvRectificationDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppectRectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppectRectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done by addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appect_rect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppectRectListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing view's ID. If
    // btnEdit is absent, the later lookups never run and the error names btnEdit.
    missingId: {
      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvAcceptResult;
      TextView tvAcceptResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptResult == null) {
        break missingId;
      }

      id = R.id.tvRectContent;
      TextView tvRectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRectContent == null) {
        break missingId;
      }

      id = R.id.tvRectificationDate;
      TextView tvRectificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRectificationDate == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemAppectRectListBinding((FrameLayout) rootView, btnDelete, btnEdit,
          tvAcceptResult, tvRectContent, tvRectificationDate);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
