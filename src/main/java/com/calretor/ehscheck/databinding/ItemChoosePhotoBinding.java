/*
 * Gives typed access to the seven child views of the item_choose_photo layout. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up each child by id in a
 * fixed order and stores them, with the root, in one instance whose fields are all final. If any
 * id is not found, bind stops at that id and throws a NullPointerException naming it, so a
 * returned binding never holds a null field.
 */
package com.calretor.ehscheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calretor.ehscheck.R;

public final class ItemChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final TextView tvShowTip;

  @NonNull
  public final TextView tvState;

  private ItemChoosePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivState, @NonNull LinearLayout llState,
      @NonNull RelativeLayout rlPhoto, @NonNull TextView tvShowTip, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.ivState = ivState;
    this.llState = llState;
    this.rlPhoto = rlPhoto;
    this.tvShowTip = tvShowTip;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to resolve the root's layout attributes against,
    // and the view is added to no group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attachment so that the inflater returns the layout's own root
    // rather than the parent; attaching is then done by hand below, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.item_choose_photo, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePhotoBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup returned null, which the message below reports.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_state;
      // Example: if iv_state is absent, iv_delete and iv_photo have already been found, id ends as
      // R.id.iv_state, and the error names that id instead of returning a partial binding.
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.tv_show_tip;
      TextView tvShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTip == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; binding a root of any other view type
      // throws ClassCastException here.
      return new ItemChoosePhotoBinding((RelativeLayout) rootView, ivDelete, ivPhoto, ivState,
          llState, rlPhoto, tvShowTip, tvState);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
