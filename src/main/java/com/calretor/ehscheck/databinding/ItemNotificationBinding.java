/*
 * Gives typed access to the six child views of the item_notification layout, a FrameLayout root
 * with an image, a date container and four text views. inflate creates the layout, adds it to the
 * parent only on request, and passes the root to bind. bind resolves ivImg1, llDate, tvDate,
 * tvName1, tvTime and tvType in that order. A missing id stops the lookup and throws a
 * NullPointerException naming it; otherwise one instance holds all six views.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemNotificationBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg1,
      @NonNull LinearLayout llDate, @NonNull TextView tvDate, @NonNull TextView tvName1,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvName1 = tvName1;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return this layout's root rather than the parent,
    // which bind depends on.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // id keeps the id of the current lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivImg1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.llDate;
      // llDate is bound as a LinearLayout holding the date area, separate from the tvDate text
      // found next; both ids must be present.
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName1;
      // The id is ivImg1 or tvName1 with a trailing digit exactly as written; the lookups match
      // only these names.
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      // tvType is checked last, so its absence is reported only when the five earlier ids are all
      // present.
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a root of another type throws ClassCastException.
      return new ItemNotificationBinding((FrameLayout) rootView, ivImg1, llDate, tvDate, tvName1,
          tvTime, tvType);
    }
    // Example: if tvTime is missing, id is R.id.tvTime at the break and the message gives its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
