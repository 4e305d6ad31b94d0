/*
 * Gives typed access to the eight child views of the item_keep_tack_rect_list layout, whose root
 * is a FrameLayout: two LinearLayout buttons, an UploadMultiImageView and five text views. inflate
 * builds the layout, optionally attaches it to the parent, and passes the root to bind. bind
 * resolves the ids from btnDelete to tvRemark in a fixed order. The first missing id aborts the
 * lookup with a NullPointerException naming it, so a returned binding always has all eight fields
 * set.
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
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;

public final class ItemKeepTackRectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final UploadMultiImageView keepTrackImage;

  @NonNull
  public final TextView tvCheckPerson;

  @NonNull
  public final TextView tvKeepTrackDate;

  @NonNull
  public final TextView tvKeepTrackImage;

  @NonNull
  public final TextView tvKeepTrackResult;

  @NonNull
  public final TextView tvRemark;

  private ItemKeepTackRectListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnEdit,
      @NonNull UploadMultiImageView keepTrackImage, @NonNull TextView tvCheckPerson,
      @NonNull TextView tvKeepTrackDate, @NonNull TextView tvKeepTrackImage,
      @NonNull TextView tvKeepTrackResult, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.keepTrackImage = keepTrackImage;
    this.tvCheckPerson = tvCheckPerson;
    this.tvKeepTrackDate = tvKeepTrackDate;
    this.tvKeepTrackImage = tvKeepTrackImage;
    this.tvKeepTrackResult = tvKeepTrackResult;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeepTackRectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeepTackRectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; attaching to the
    // parent is done by hand below.
    View root = inflater.inflate(R.layout.item_keep_tack_rect_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeepTackRectListBinding bind(@NonNull View rootView) {
    // id is declared before the labelled block so that it survives a break and identifies the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // btnDelete is bound as a LinearLayout, so it works as a clickable container rather than a
      // Button subclass through this field.
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.keepTrackImage;
      // keepTrackImage must be an UploadMultiImageView; it is assigned to that type without a
      // check at this point.
      UploadMultiImageView keepTrackImage = ViewBindings.findChildViewById(rootView, id);
      if (keepTrackImage == null) {
        break missingId;
      }

      id = R.id.tvCheckPerson;
      TextView tvCheckPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPerson == null) {
        break missingId;
      }

      id = R.id.tvKeepTrackDate;
      TextView tvKeepTrackDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepTrackDate == null) {
        break missingId;
      }

      id = R.id.tvKeepTrackImage;
      // tvKeepTrackImage is a separate text view from the keepTrackImage view above; both ids must
      // exist.
      TextView tvKeepTrackImage = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepTrackImage == null) {
        break missingId;
      }

      id = R.id.tvKeepTrackResult;
      TextView tvKeepTrackResult = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepTrackResult == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      // tvRemark is checked last, so its absence is reported only when the seven earlier ids are
      // all present.
      if (tvRemark == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; binding a root of another type throws
      // ClassCastException.
      return new ItemKeepTackRectListBinding((FrameLayout) rootView, btnDelete, btnEdit,
          keepTrackImage, tvCheckPerson, tvKeepTrackDate, tvKeepTrackImage, tvKeepTrackResult,
          tvRemark);
    }
    // Example: if tvKeepTrackDate is absent, the four earlier lookups have succeeded, id is
    // R.id.tvKeepTrackDate, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
