/*
 * Wraps one inflated item_upload_multil_photo layout, whose root is a ConstraintLayout. It exposes
 * ten child views found by id plus flLayout, which is the root itself under a second name. The
 * inflate overloads build the tree and call bind. bind looks the children up in a fixed order and
 * passes them to the private constructor when all are present. flLayout is taken from the root
 * without any lookup, so it can never cause the missing-view failure. Any absent child stops
 * binding and throws an exception naming its resource.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.noober.background.view.BLConstraintLayout;

public final class ItemUploadMultilPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final BLConstraintLayout clFile;

  /**
   * Holds the same object as rootView. It is assigned by casting the root in bind, not by
   * searching the children.
   */
  @NonNull
  public final ConstraintLayout flLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvFileExtension;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvMoreNum;

  /**
   * Only bind calls this. At that point every lookup has returned non-null and flLayout equals
   * rootView.
   */
  private ItemUploadMultilPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull BLConstraintLayout clFile,
      @NonNull ConstraintLayout flLayout, @NonNull ImageView ivDelete, @NonNull ImageView ivFile,
      @NonNull ImageView ivItem, @NonNull Space rightSpace, @NonNull Space topSpace,
      @NonNull TextView tvFileExtension, @NonNull TextView tvFileName, @NonNull TextView tvMoreNum) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.clFile = clFile;
    this.flLayout = flLayout;
    this.ivDelete = ivDelete;
    this.ivFile = ivFile;
    this.ivItem = ivItem;
    this.rightSpace = rightSpace;
    this.topSpace = topSpace;
    this.tvFileExtension = tvFileExtension;
    this.tvFileName = tvFileName;
    this.tvMoreNum = tvMoreNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadMultilPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own. When attachToParent is true the root is added with
   * addView, so the parent must then be non-null. The layout params still come from the parent in
   * either case.
   */
  @NonNull
  public static ItemUploadMultilPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_multil_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadMultilPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first id not found. If
    // clFile and topSpace are both absent, clFile is reported because it is checked first.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.clFile;
      // Generic lookup: a view with this id that is not a BLConstraintLayout fails with
      // ClassCastException instead of being reported as missing.
      BLConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
      if (clFile == null) {
        break missingId;
      }

      // This step does not change id and cannot break. The root is used directly because the root
      // view itself carries the role named flLayout.
      ConstraintLayout flLayout = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.rightSpace;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvFileExtension;
      TextView tvFileExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvFileExtension == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_more_num;
      TextView tvMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast again to ConstraintLayout for
      // the rootView field, so it and flLayout end up as the same instance.
      return new ItemUploadMultilPhotoBinding((ConstraintLayout) rootView, bottomSpace, clFile,
          flLayout, ivDelete, ivFile, ivItem, rightSpace, topSpace, tvFileExtension, tvFileName,
          tvMoreNum);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
