/*
 * Binds the layout_detail_vertical layout: a BLLinearLayout root holding a name TextView, a value
 * BLTextView and an UploadMultiImageView. The inflate overloads create the tree and hand its root
 * to bind. bind fetches the three children by id and throws a NullPointerException naming the
 * first one missing, or returns an instance holding them and the root.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;
import com.calretor.ehscheck.widget.upload.UploadMultiImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class LayoutDetailVerticalBinding implements ViewBinding {
  /**
   * bind casts to this type, so the layout's top element must be a BLLinearLayout or a subclass,
   * not a plain LinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvValue;

  @NonNull
  public final UploadMultiImageView uploadImageView;

  private LayoutDetailVerticalBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvName,
      @NonNull BLTextView tvValue, @NonNull UploadMultiImageView uploadImageView) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.uploadImageView = uploadImageView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done below so that bind receives this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_detail_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      BLTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // uploadImageView is the last check. A layout missing only this view still fails, even
      // though tvName and tvValue were found.
      id = R.id.uploadImageView;
      UploadMultiImageView uploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      return new LayoutDetailVerticalBinding((BLLinearLayout) rootView, tvName, tvValue,
          uploadImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
